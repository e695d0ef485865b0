/*
 * Supplies BlockTopMoreListModel for dependency injection. It holds providers for the repository
 * manager, Gson and Application and passes their values to the model constructor. Every get call
 * reads all three providers and returns a new model, because the factory itself caches nothing.
 * The static create method is equivalent to calling the constructor.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockTopMoreListModel_Factory implements Factory<BlockTopMoreListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BlockTopMoreListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Arguments go to the model in constructor order: repository manager, Gson, Application.
   * Swapping the providers would not compile, because their types differ.
   */
  @Override
  public BlockTopMoreListModel get() {
    return new BlockTopMoreListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static BlockTopMoreListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BlockTopMoreListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
