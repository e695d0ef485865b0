/*
 * Builds AreaCenterModel objects for dependency injection from three providers: a repository
 * manager, a Gson and an Application. get asks each provider again and constructs a new model on
 * every call. The factory keeps no instance, so any sharing must come from whatever wraps it.
 * create is a static route to the same constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaCenterModel_Factory implements Factory<AreaCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AreaCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Provider order must match the model constructor: repository manager, then Gson, then
   * Application.
   */
  @Override
  public AreaCenterModel get() {
    return new AreaCenterModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AreaCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AreaCenterModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
