/*
 * Produces LikeHateModel objects for injection. It keeps providers for the repository manager,
 * Gson and Application, and get feeds all three to the model's three-argument constructor, never
 * the single-argument one.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeHateModel_Factory implements Factory<LikeHateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LikeHateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LikeHateModel get() {
    // Every call builds a separate instance; this factory reuses nothing between calls.
    return new LikeHateModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper matching the constructor. It stores the providers without calling them, so no
   * dependency is resolved until get.
   */
  public static LikeHateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LikeHateModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
