/*
 * Provides BlockTopMoreListContract.Model to Dagger. Every get() fetches a BlockTopMoreListModel
 * from modelProvider, runs it through BlockTopMoreListModule.provideBlockTopMoreListModel, and
 * returns the result after checking it is not null. create builds the factory from a module and
 * provider for the component. proxyProvideBlockTopMoreListModel does the same conversion for a
 * model the caller already holds, without a Provider.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.data.main.BlockTopMoreListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory implements Factory<BlockTopMoreListContract.Model> {
  private final BlockTopMoreListModule module;

  private final Provider<BlockTopMoreListModel> modelProvider;

  public BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory(
      BlockTopMoreListModule module, Provider<BlockTopMoreListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BlockTopMoreListContract.Model get() {
    // The provider is asked again on each call, so repeated get() calls reuse a model only if that
    // provider itself does. A null module result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBlockTopMoreListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory create(
      BlockTopMoreListModule module, Provider<BlockTopMoreListModel> modelProvider) {
    return new BlockTopMoreListModule_ProvideBlockTopMoreListModelFactory(module, modelProvider);
  }

  public static BlockTopMoreListContract.Model proxyProvideBlockTopMoreListModel(
      BlockTopMoreListModule instance, BlockTopMoreListModel model) {
    return Preconditions.checkNotNull(
        instance.provideBlockTopMoreListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
