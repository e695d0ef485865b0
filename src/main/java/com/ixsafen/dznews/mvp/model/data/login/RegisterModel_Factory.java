/*
 * Dagger Factory for RegisterModel: stores providers for a repository manager, Gson and
 * Application and builds the model from them on request.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegisterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterModel get() {  
    // Each call takes one value from every provider and constructs a new RegisterModel with them,
    // in the order repository manager, Gson, Application.
    return new RegisterModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static RegisterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {  
    // Static helper that is the same as calling the constructor with the three providers in this
    // order.
    return new RegisterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
