/*
 * Supplies NavigatorListFModel for dependency injection using providers of a repository manager, a
 * Gson and an Application. Each get call draws new values from all three and constructs a separate
 * model. The factory stores only the providers, never a model. The static create method returns a
 * factory equal to one built by the constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorListFModel_Factory implements Factory<NavigatorListFModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NavigatorListFModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The repository manager, Gson and Application are passed in that order, which the model's
   * constructor must accept.
   */
  @Override
  public NavigatorListFModel get() {
    return new NavigatorListFModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static NavigatorListFModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NavigatorListFModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
