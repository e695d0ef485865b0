/*
 * Supplies ServiceModel instances to Dagger through the Factory interface. The three stored
 * providers match the ServiceModel constructor's parameters one to one: repository manager, Gson
 * and Application. get() reads each provider and passes the results straight to that constructor.
 * Because nothing is cached here, every get() returns a newly constructed model.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModel_Factory implements Factory<ServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Provider values are fetched at call time rather than at factory creation.
   */
  @Override
  public ServiceModel get() {
    return new ServiceModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to the public constructor; wiring code can call this instead of new.
   */
  public static ServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ServiceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
