/*
 * Creates TabCloudModel objects for Dagger. It keeps three providers, one for each argument of the
 * TabCloudModel constructor. get() reads all three and constructs a new model, and create() is a
 * static shortcut for building the factory. No model instance is stored, so every get() builds
 * another one.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabCloudModel_Factory implements Factory<TabCloudModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TabCloudModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The model gets whatever the providers return at this moment: the repository manager, then
   * Gson, then Application.
   */
  @Override
  public TabCloudModel get() {
    return new TabCloudModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps the given providers without invoking them, so construction stays deferred until get().
   */
  public static TabCloudModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TabCloudModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
