/*
 * Dagger factory for FeedbackModel. It keeps providers for the repository manager, Gson and
 * Application, and each get() resolves all three, in that order, and passes them to a new model.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FeedbackModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackModel get() {
    // Because nothing is cached here, every get() gives a separate FeedbackModel instance.
    return new FeedbackModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same as the constructor: it stores the providers and defers every lookup to get().
   */
  public static FeedbackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedbackModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
