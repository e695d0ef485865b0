/*
 * Builds RollingNewsListModel instances for Dagger. It stores a Provider for the repository
 * manager, one for Gson and one for Application. On every get() it pulls a fresh value from each
 * provider and calls the three-argument RollingNewsListModel constructor with them. The factory
 * caches nothing, so repeated get() calls return separate objects.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollingNewsListModel_Factory implements Factory<RollingNewsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RollingNewsListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call invokes all three providers again, in the constructor's argument order.
   */
  @Override
  public RollingNewsListModel get() {
    return new RollingNewsListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that only passes the providers to the constructor. No provider is invoked until
   * get() runs.
   */
  public static RollingNewsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RollingNewsListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
