/*
 * Wraps TabInfoFlowModule's model binding as a Dagger Factory: get() pulls a TabInfoFlowModel from
 * modelProvider, passes it through provideTabInfoFlowModel and rejects a null result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.data.main.TabInfoFlowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabInfoFlowModule_ProvideTabInfoFlowModelFactory implements Factory<TabInfoFlowContract.Model> {
  private final TabInfoFlowModule module;

  private final Provider<TabInfoFlowModel> modelProvider;

  public TabInfoFlowModule_ProvideTabInfoFlowModelFactory(TabInfoFlowModule module, Provider<TabInfoFlowModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Holds no cached model; each call asks modelProvider afresh, so sharing depends on that
   * provider. A null returned by the module raises a NullPointerException with the message below.
   */
  @Override
  public TabInfoFlowContract.Model get() {
    return Preconditions.checkNotNull(module.provideTabInfoFlowModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabInfoFlowModule_ProvideTabInfoFlowModelFactory create(TabInfoFlowModule module, Provider<TabInfoFlowModel> modelProvider) {
    return new TabInfoFlowModule_ProvideTabInfoFlowModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller that already owns a TabInfoFlowModel get the contract Model through the same
   * null check as get().
   */
  public static TabInfoFlowContract.Model proxyProvideTabInfoFlowModel(TabInfoFlowModule instance, TabInfoFlowModel model) {
    return Preconditions.checkNotNull(instance.provideTabInfoFlowModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
