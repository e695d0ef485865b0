/*
 * Makes TabNewsModel objects through Dagger's Factory contract. It stores providers for the
 * repository manager, Gson and Application. get() resolves all three and passes them to the
 * TabNewsModel constructor. Because the factory caches nothing, each get() returns a new model.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabNewsModel_Factory implements Factory<TabNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabNewsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call reads the providers again, in the same order as the constructor parameters.
   */
  @Override
  public TabNewsModel get() {
    return new TabNewsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that only stores the providers in a new factory; no model is built yet.
   */
  public static TabNewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabNewsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
