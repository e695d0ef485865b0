/*
 * Provides AreaCenterContract.Model to Dagger. On each get() it takes an AreaCenterModel from
 * modelProvider, passes it to AreaCenterModule.provideAreaCenterModel, and returns the result only
 * if it is non-null. create assembles the factory from a module and provider.
 * proxyProvideAreaCenterModel applies the same call and check to a caller-supplied model.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.data.main.AreaCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaCenterModule_ProvideAreaCenterModelFactory implements Factory<AreaCenterContract.Model> {
  private final AreaCenterModule module;

  private final Provider<AreaCenterModel> modelProvider;

  public AreaCenterModule_ProvideAreaCenterModelFactory(
      AreaCenterModule module, Provider<AreaCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AreaCenterContract.Model get() {
    // The module method sees whatever instance the provider yields on this call. A null from it
    // raises NullPointerException with the message below rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideAreaCenterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AreaCenterModule_ProvideAreaCenterModelFactory create(
      AreaCenterModule module, Provider<AreaCenterModel> modelProvider) {
    return new AreaCenterModule_ProvideAreaCenterModelFactory(module, modelProvider);
  }

  public static AreaCenterContract.Model proxyProvideAreaCenterModel(
      AreaCenterModule instance, AreaCenterModel model) {
    return Preconditions.checkNotNull(
        instance.provideAreaCenterModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
