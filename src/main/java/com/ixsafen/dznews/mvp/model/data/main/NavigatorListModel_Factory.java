/*
 * Creates NavigatorListModel objects from providers of the repository manager, Gson and
 * Application. get reads each provider at call time and constructs a new model, keeping nothing
 * between calls, so any per-fragment reuse is decided by whoever holds the factory. create is a
 * static alternative to the constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorListModel_Factory implements Factory<NavigatorListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NavigatorListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NavigatorListModel get() {
    return new NavigatorListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static NavigatorListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NavigatorListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
