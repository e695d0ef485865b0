/*
 * Builds UploadContentModel instances for dependency injection. It holds three providers, and each
 * call to get asks every provider for a value and passes the three results to the model's
 * constructor in repository manager, Gson, application order.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadContentModel_Factory implements Factory<UploadContentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UploadContentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UploadContentModel get() {
    // Nothing is cached here, so two get calls return two distinct models, each built from
    // whatever the providers hand back at that moment.
    return new UploadContentModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut equal to the constructor; the providers are stored without being called, so no
   * dependency is resolved until get runs.
   */
  public static UploadContentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UploadContentModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
