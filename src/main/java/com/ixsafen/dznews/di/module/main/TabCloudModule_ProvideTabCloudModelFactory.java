/*
 * Adapts TabCloudModule's model binding to Dagger's Factory interface: get() asks modelProvider
 * for a TabCloudModel, passes it through provideTabCloudModel and refuses a null result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.data.main.TabCloudModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabCloudModule_ProvideTabCloudModelFactory implements Factory<TabCloudContract.Model> {
  private final TabCloudModule module;

  private final Provider<TabCloudModel> modelProvider;

  public TabCloudModule_ProvideTabCloudModelFactory(TabCloudModule module, Provider<TabCloudModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Caches nothing, so each call goes back to modelProvider, and whether callers share one model
   * depends on that provider; a null from the module becomes a NullPointerException carrying the
   * message below.
   */
  @Override
  public TabCloudContract.Model get() {
    return Preconditions.checkNotNull(module.provideTabCloudModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabCloudModule_ProvideTabCloudModelFactory create(TabCloudModule module, Provider<TabCloudModel> modelProvider) {
    return new TabCloudModule_ProvideTabCloudModelFactory(module, modelProvider);
  }

  /**
   * Runs the same null check as get() for a caller that already holds a TabCloudModel and needs no
   * Provider.
   */
  public static TabCloudContract.Model proxyProvideTabCloudModel(TabCloudModule instance, TabCloudModel model) {
    return Preconditions.checkNotNull(instance.provideTabCloudModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
