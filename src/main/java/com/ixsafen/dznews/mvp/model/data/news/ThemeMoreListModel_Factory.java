/*
 * Supplies ThemeMoreListModel objects to the injector. It keeps providers for the repository
 * manager, Gson and Application, and each get call resolves all three and passes them to the
 * model's constructor in that order.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeMoreListModel_Factory implements Factory<ThemeMoreListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ThemeMoreListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemeMoreListModel get() {
    // Each call creates a new model; this factory keeps no instance between calls.
    return new ThemeMoreListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut equal to the constructor. The providers are stored unresolved until get asks
   * them for values.
   */
  public static ThemeMoreListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ThemeMoreListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
