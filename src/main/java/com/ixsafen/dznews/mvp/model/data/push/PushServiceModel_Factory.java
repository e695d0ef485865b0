/*
 * Dagger factory for PushServiceModel. It stores three providers, and on each get() calls the
 * three-argument constructor with a repository manager, Gson and Application taken from them in
 * that order. It never uses the one-argument constructor.
 */
package com.ixsafen.dznews.mvp.model.data.push;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushServiceModel_Factory implements Factory<PushServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PushServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushServiceModel get() {
    // A fresh model is built on every call, because the factory caches nothing itself.
    return new PushServiceModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator matching the constructor; no provider is called here.
   */
  public static PushServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PushServiceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
