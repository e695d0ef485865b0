/*
 * Binds PhoneLoginContract.Model for Dagger by sending a PhoneLoginModel, drawn fresh from
 * modelProvider on each get(), through PhoneLoginModule.providePhoneLoginModel. The returned model
 * must be non-null. create pairs a module with a provider when the graph is wired.
 * proxyProvidePhoneLoginModel applies the same module method and check to a model the caller
 * already has.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.data.login.PhoneLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneLoginModule_ProvidePhoneLoginModelFactory implements Factory<PhoneLoginContract.Model> {
  private final PhoneLoginModule module;

  private final Provider<PhoneLoginModel> modelProvider;

  public PhoneLoginModule_ProvidePhoneLoginModelFactory(
      PhoneLoginModule module, Provider<PhoneLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhoneLoginContract.Model get() {
    // The provider is consulted before the module method runs, so a failure inside it surfaces
    // here. If providePhoneLoginModel returns null, NullPointerException is thrown with the
    // message below.
    return Preconditions.checkNotNull(
        module.providePhoneLoginModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneLoginModule_ProvidePhoneLoginModelFactory create(
      PhoneLoginModule module, Provider<PhoneLoginModel> modelProvider) {
    return new PhoneLoginModule_ProvidePhoneLoginModelFactory(module, modelProvider);
  }

  public static PhoneLoginContract.Model proxyProvidePhoneLoginModel(
      PhoneLoginModule instance, PhoneLoginModel model) {
    return Preconditions.checkNotNull(
        instance.providePhoneLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
