/*
 * Turns TabDepModule's model binding into a Dagger Factory: get() fetches a TabDepModel from
 * modelProvider, routes it through provideTabDepModel and rejects a null result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.data.main.TabDepModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabDepModule_ProvideTabDepModelFactory implements Factory<TabDepContract.Model> {
  private final TabDepModule module;

  private final Provider<TabDepModel> modelProvider;

  public TabDepModule_ProvideTabDepModelFactory(TabDepModule module, Provider<TabDepModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No instance is kept here; each call asks modelProvider again, and a null from the module ends
   * in a NullPointerException with the message below.
   */
  @Override
  public TabDepContract.Model get() {
    return Preconditions.checkNotNull(module.provideTabDepModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabDepModule_ProvideTabDepModelFactory create(TabDepModule module, Provider<TabDepModel> modelProvider) {
    return new TabDepModule_ProvideTabDepModelFactory(module, modelProvider);
  }

  /**
   * Same null check as get(), for a caller that already has the model in hand instead of a
   * Provider.
   */
  public static TabDepContract.Model proxyProvideTabDepModel(TabDepModule instance, TabDepModel model) {
    return Preconditions.checkNotNull(instance.provideTabDepModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
