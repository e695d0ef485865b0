/*
 * Creates ColumnEditModel instances on demand from injected providers of the repository manager,
 * Gson and Application. Each get call pulls fresh values from those providers and returns a
 * separate model. Reuse of a single instance is not handled here. create offers a static entry
 * point that simply forwards to the constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColumnEditModel_Factory implements Factory<ColumnEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ColumnEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The three provider values are read at call time, so a provider that returns different objects
   * yields models with different dependencies.
   */
  @Override
  public ColumnEditModel get() {
    return new ColumnEditModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ColumnEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ColumnEditModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
