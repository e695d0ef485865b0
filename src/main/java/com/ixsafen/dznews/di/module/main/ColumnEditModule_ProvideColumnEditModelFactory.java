/*
 * Provides ColumnEditContract.Model to Dagger by drawing a ColumnEditModel from modelProvider on
 * each get() and passing it to ColumnEditModule.provideColumnEditModel. The result must be
 * non-null. create wires a module and provider into a new factory. proxyProvideColumnEditModel
 * performs the same module call and check for a model supplied directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.data.main.ColumnEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColumnEditModule_ProvideColumnEditModelFactory implements Factory<ColumnEditContract.Model> {
  private final ColumnEditModule module;

  private final Provider<ColumnEditModel> modelProvider;

  public ColumnEditModule_ProvideColumnEditModelFactory(
      ColumnEditModule module, Provider<ColumnEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ColumnEditContract.Model get() {
    // A null result from provideColumnEditModel is rejected with NullPointerException carrying
    // this message, so the component never injects a null model.
    return Preconditions.checkNotNull(
        module.provideColumnEditModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ColumnEditModule_ProvideColumnEditModelFactory create(
      ColumnEditModule module, Provider<ColumnEditModel> modelProvider) {
    return new ColumnEditModule_ProvideColumnEditModelFactory(module, modelProvider);
  }

  public static ColumnEditContract.Model proxyProvideColumnEditModel(
      ColumnEditModule instance, ColumnEditModel model) {
    return Preconditions.checkNotNull(
        instance.provideColumnEditModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
