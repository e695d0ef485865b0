/*
 * Assembles DepUploadModel objects from providers of the repository manager, Gson and Application.
 * Each get call pulls from all three providers and returns a fresh model, so the factory holds no
 * shared instance. create is a static shortcut for the same construction.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepUploadModel_Factory implements Factory<DepUploadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DepUploadModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * If any provider fails or returns null, that outcome goes straight into the model constructor;
   * no checking happens here.
   */
  @Override
  public DepUploadModel get() {
    return new DepUploadModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static DepUploadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DepUploadModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
