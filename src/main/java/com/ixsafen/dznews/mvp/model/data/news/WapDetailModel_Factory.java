/*
 * Dagger factory for WapDetailModel that holds three providers. On each get() it asks them, in
 * order, for the repository manager, Gson and Application, and passes them to the model's injected
 * constructor.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WapDetailModel_Factory implements Factory<WapDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WapDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WapDetailModel get() {
    // No instance is cached here, so every get() creates a new WapDetailModel; any sharing within
    // a fragment scope has to come from whatever wraps this factory.
    return new WapDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same as calling the constructor: the providers are stored, not queried, until get() runs.
   */
  public static WapDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WapDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
