/*
 * Produces TabDepModel instances on request for Dagger. The constructor stores providers for the
 * repository manager, Gson and Application. get() pulls one value from each and calls the matching
 * TabDepModel constructor. The factory itself holds no model, so each get() call yields a distinct
 * object.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabDepModel_Factory implements Factory<TabDepModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabDepModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * All three providers are read on every call, in the constructor's parameter order.
   */
  @Override
  public TabDepModel get() {
    return new TabDepModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static convenience form of the constructor. It stores the providers and builds nothing yet.
   */
  public static TabDepModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabDepModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
