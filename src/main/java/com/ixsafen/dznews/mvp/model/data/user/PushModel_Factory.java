/*
 * Dagger factory for PushModel. Its three stored providers are asked, in order, for a repository
 * manager, Gson and Application each time get() builds the model.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushModel_Factory implements Factory<PushModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PushModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushModel get() {
    // No instance is kept between calls, so each get() creates a new PushModel.
    return new PushModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator matching the constructor; it resolves none of the providers.
   */
  public static PushModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PushModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
