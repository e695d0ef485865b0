/*
 * Builds PhotoBrowModel objects on demand. It holds providers for the repository manager, Gson and
 * Application, and get passes one value from each to the model's constructor in that order.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoBrowModel_Factory implements Factory<PhotoBrowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhotoBrowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PhotoBrowModel get() {
    // Each call produces a distinct model; this factory stores no instance between calls.
    return new PhotoBrowModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor. The providers it receives are kept uncalled until get
   * runs.
   */
  public static PhotoBrowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhotoBrowModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
