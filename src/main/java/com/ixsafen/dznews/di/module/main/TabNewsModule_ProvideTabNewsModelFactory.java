/*
 * Turns TabNewsModule's model binding into a Dagger Factory: get() asks modelProvider for a
 * TabNewsModel, routes it through provideTabNewsModel and rejects a null result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.data.main.TabNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabNewsModule_ProvideTabNewsModelFactory implements Factory<TabNewsContract.Model> {
  private final TabNewsModule module;

  private final Provider<TabNewsModel> modelProvider;

  public TabNewsModule_ProvideTabNewsModelFactory(TabNewsModule module, Provider<TabNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Keeps no instance; each call asks modelProvider again, and a null from the module becomes a
   * NullPointerException with the message below.
   */
  @Override
  public TabNewsContract.Model get() {
    return Preconditions.checkNotNull(module.provideTabNewsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabNewsModule_ProvideTabNewsModelFactory create(TabNewsModule module, Provider<TabNewsModel> modelProvider) {
    return new TabNewsModule_ProvideTabNewsModelFactory(module, modelProvider);
  }

  /**
   * Same null check as get(), for a caller that already has a TabNewsModel in hand.
   */
  public static TabNewsContract.Model proxyProvideTabNewsModel(TabNewsModule instance, TabNewsModel model) {
    return Preconditions.checkNotNull(instance.provideTabNewsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
