/*
 * Dagger factory that builds a VideoDetailModel from three stored providers. Each get() takes one
 * repository manager, one Gson and one Application from them, in that order, and passes them to
 * the model's constructor.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailModel_Factory implements Factory<VideoDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VideoDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoDetailModel get() {
    // The factory keeps no model between calls, so every get() constructs a new VideoDetailModel;
    // any reuse across calls cannot come from this class.
    return new VideoDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor: it only stores the providers and calls none
   * of them, so nothing is resolved until get().
   */
  public static VideoDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VideoDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
