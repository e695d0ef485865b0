/*
 * Builds NineGridModel instances through Dagger's Factory interface. It holds one Provider for
 * each constructor argument, and each get() asks every provider for a value and passes the values
 * to the NineGridModel constructor. The factory keeps no model of its own, so each get() call
 * makes a new object.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NineGridModel_Factory implements Factory<NineGridModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NineGridModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are queried in constructor order (repository manager, then Gson, then
   * Application), once per call.
   */
  @Override
  public NineGridModel get() {
    return new NineGridModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that does what the constructor does. It only wraps the three providers, and
   * no model is built until get() is called.
   */
  public static NineGridModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NineGridModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
