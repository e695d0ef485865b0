/*
 * Makes LearnModel objects for dependency injection. The factory keeps providers for a repository
 * manager, a Gson and an Application and feeds their current values to the model. Calling get
 * repeatedly yields distinct models, because nothing is cached. create builds the factory without
 * using the constructor directly.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnModel_Factory implements Factory<LearnModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LearnModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call evaluates all three providers before constructing, in constructor order: repository
   * manager, Gson, Application.
   */
  @Override
  public LearnModel get() {
    return new LearnModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LearnModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LearnModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
