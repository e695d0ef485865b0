/*
 * Dagger Factory for FindPwdModel: holds one provider per constructor argument and builds the
 * model from them on demand.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPwdModel_Factory implements Factory<FindPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FindPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FindPwdModel get() {  
    // Each call takes a value from every provider and builds a new FindPwdModel, in constructor
    // order: repository manager, Gson, Application.
    return new FindPwdModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static FindPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    // Static shortcut that does the same as the constructor, taking the three providers in the
    // same order.
    return new FindPwdModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
