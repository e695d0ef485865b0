/*
 * Produces DepQuizModel for dependency injection by combining a repository manager, a Gson and an
 * Application taken from providers. get builds a brand-new model each time and reads every
 * provider anew. Nothing is stored between calls. create wraps the constructor for static use.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepQuizModel_Factory implements Factory<DepQuizModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DepQuizModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor argument order is repository manager, Gson, Application, matching the fields
   * above.
   */
  @Override
  public DepQuizModel get() {
    return new DepQuizModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static DepQuizModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DepQuizModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
