/*
 * Builds SettingContract.Model values for the graph. get() takes a SettingModel from
 * modelProvider, hands it to SettingModule.provideSettingModel and returns the result once it is
 * known not to be null. The static proxy skips the provider and takes the model as an argument.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.model.data.user.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory implements Factory<SettingContract.Model> {
  private final SettingModule module;

  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideSettingModelFactory(SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    // The provider is read before the module is called, so a failure while building the
    // SettingModel surfaces here, before provideSettingModel runs.
    return Preconditions.checkNotNull(module.provideSettingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingModule_ProvideSettingModelFactory create(SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
  }

  public static SettingContract.Model proxyProvideSettingModel(SettingModule instance, SettingModel model) {
    return Preconditions.checkNotNull(instance.provideSettingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
