/*
 * Provides DepUploadContract.Model to Dagger through DepUploadModule.provideDepMyUploadModel. Each
 * get() hands it the DepUploadModel that modelProvider yields and returns the result after a null
 * check. create constructs the factory from module and provider. proxyProvideDepMyUploadModel
 * applies the same method and check to a model the caller supplies.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.data.main.DepUploadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepUploadModule_ProvideDepMyUploadModelFactory implements Factory<DepUploadContract.Model> {
  private final DepUploadModule module;

  private final Provider<DepUploadModel> modelProvider;

  public DepUploadModule_ProvideDepMyUploadModelFactory(
      DepUploadModule module, Provider<DepUploadModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepUploadContract.Model get() {
    // Because modelProvider.get() runs on every request, each call may pass a different model
    // instance. A null from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDepMyUploadModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DepUploadModule_ProvideDepMyUploadModelFactory create(
      DepUploadModule module, Provider<DepUploadModel> modelProvider) {
    return new DepUploadModule_ProvideDepMyUploadModelFactory(module, modelProvider);
  }

  public static DepUploadContract.Model proxyProvideDepMyUploadModel(
      DepUploadModule instance, DepUploadModel model) {
    return Preconditions.checkNotNull(
        instance.provideDepMyUploadModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
