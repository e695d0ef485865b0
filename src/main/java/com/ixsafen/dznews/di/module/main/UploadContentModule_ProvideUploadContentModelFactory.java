/*
 * Wraps UploadContentModule's model binding as a Dagger Factory: get() pulls an UploadContentModel
 * from modelProvider, passes it through provideUploadContentModel and rejects a null result.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.data.main.UploadContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadContentModule_ProvideUploadContentModelFactory implements Factory<UploadContentContract.Model> {
  private final UploadContentModule module;

  private final Provider<UploadContentModel> modelProvider;

  public UploadContentModule_ProvideUploadContentModelFactory(UploadContentModule module, Provider<UploadContentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No model is cached here; each call asks modelProvider afresh, so sharing one instance depends
   * on that provider. A null from the module raises a NullPointerException carrying the message
   * below.
   */
  @Override
  public UploadContentContract.Model get() {
    return Preconditions.checkNotNull(module.provideUploadContentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UploadContentModule_ProvideUploadContentModelFactory create(UploadContentModule module, Provider<UploadContentModel> modelProvider) {
    return new UploadContentModule_ProvideUploadContentModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller that already holds an UploadContentModel obtain the contract Model, with the
   * same null check as get() and no Provider involved.
   */
  public static UploadContentContract.Model proxyProvideUploadContentModel(UploadContentModule instance, UploadContentModel model) {
    return Preconditions.checkNotNull(instance.provideUploadContentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
