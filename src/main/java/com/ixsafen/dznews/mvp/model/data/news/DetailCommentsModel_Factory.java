/*
 * Creates DetailCommentsModel objects on request. The repository manager, Gson and Application
 * providers are kept as final fields, and get resolves all three and passes them to the model's
 * constructor in that order.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailCommentsModel_Factory implements Factory<DetailCommentsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DetailCommentsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DetailCommentsModel get() {
    // A new model is constructed on every call; this factory keeps no instance of its own between
    // calls.
    return new DetailCommentsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor. It only records the three providers and calls none of
   * them, so resolution is delayed until get.
   */
  public static DetailCommentsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DetailCommentsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
