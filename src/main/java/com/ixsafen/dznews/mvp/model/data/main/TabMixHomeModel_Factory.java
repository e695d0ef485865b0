/*
 * Builds TabMixHomeModel instances for Dagger. It holds a Provider for each of the three
 * constructor arguments. get() resolves the repository manager, Gson and Application in that order
 * and returns a new TabMixHomeModel. The factory stores no model, so separate get() calls produce
 * separate objects.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMixHomeModel_Factory implements Factory<TabMixHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabMixHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The provider values are fetched at call time and passed in positional order to the
   * constructor.
   */
  @Override
  public TabMixHomeModel get() {
    return new TabMixHomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that builds the factory from the providers without calling any of them.
   */
  public static TabMixHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabMixHomeModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
