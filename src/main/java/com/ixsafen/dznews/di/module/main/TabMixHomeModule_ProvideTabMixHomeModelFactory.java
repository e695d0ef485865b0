/*
 * Adapts TabMixHomeModule's model binding to Dagger's Factory interface: get() takes a
 * TabMixHomeModel from modelProvider, passes it through provideTabMixHomeModel and refuses a null
 * result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.data.main.TabMixHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabMixHomeModule_ProvideTabMixHomeModelFactory implements Factory<TabMixHomeContract.Model> {
  private final TabMixHomeModule module;

  private final Provider<TabMixHomeModel> modelProvider;

  public TabMixHomeModule_ProvideTabMixHomeModelFactory(TabMixHomeModule module, Provider<TabMixHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here; each call asks modelProvider again, so whether callers share one model
   * depends on that provider. A null from the module ends in a NullPointerException.
   */
  @Override
  public TabMixHomeContract.Model get() {
    return Preconditions.checkNotNull(module.provideTabMixHomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabMixHomeModule_ProvideTabMixHomeModelFactory create(TabMixHomeModule module, Provider<TabMixHomeModel> modelProvider) {
    return new TabMixHomeModule_ProvideTabMixHomeModelFactory(module, modelProvider);
  }

  /**
   * Applies the same null check as get() when the caller already holds a TabMixHomeModel and needs
   * no Provider.
   */
  public static TabMixHomeContract.Model proxyProvideTabMixHomeModel(TabMixHomeModule instance, TabMixHomeModel model) {
    return Preconditions.checkNotNull(instance.provideTabMixHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
