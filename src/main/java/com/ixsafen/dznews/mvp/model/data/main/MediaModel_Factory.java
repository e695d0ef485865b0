/*
 * Builds MediaModel instances from providers of the repository manager, Gson and Application. get
 * reads the three providers and returns a newly constructed model each time, so sharing a single
 * MediaModel has to be arranged outside this factory. create is a static equivalent of the
 * constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaModel_Factory implements Factory<MediaModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MediaModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The provider order matches the model constructor's parameters: repository manager, Gson,
   * Application.
   */
  @Override
  public MediaModel get() {
    return new MediaModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MediaModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MediaModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
