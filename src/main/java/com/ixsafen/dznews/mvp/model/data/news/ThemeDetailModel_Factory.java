/*
 * Supplies ThemeDetailModel objects to the injector. The repository manager, Gson and Application
 * providers are held as final fields, and get resolves each once per call and passes the results
 * to the model's constructor.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDetailModel_Factory implements Factory<ThemeDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThemeDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemeDetailModel get() {
    // Nothing is cached here, so repeated calls yield separate models.
    return new ThemeDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static version of the constructor. It stores the providers and calls none of them until get.
   */
  public static ThemeDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ThemeDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
