/*
 * Acts as Dagger's Factory for TabInfoFlowModel. It holds three providers, one for each of the
 * repository manager, Gson and Application arguments that the TabInfoFlowModel constructor takes.
 * Each get() resolves all three and returns a newly constructed model. Nothing is cached, so
 * repeated calls never share an instance through this class.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabInfoFlowModel_Factory implements Factory<TabInfoFlowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabInfoFlowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider again, so it sees whatever value the provider hands out now.
   */
  @Override
  public TabInfoFlowModel get() {
    return new TabInfoFlowModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Only packages the providers into a factory; the model is created later, in get().
   */
  public static TabInfoFlowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabInfoFlowModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
