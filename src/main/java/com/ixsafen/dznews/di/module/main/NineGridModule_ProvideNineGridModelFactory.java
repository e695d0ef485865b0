/*
 * Adapts NineGridModule's model binding to Factory: get resolves a NineGridModel via
 * modelProvider, sends it through provideNineGridModel and rejects a null result with
 * NullPointerException. create pairs a module with a provider, and the static proxy runs the same
 * check on a model passed in directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.data.main.NineGridModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NineGridModule_ProvideNineGridModelFactory implements Factory<NineGridContract.Model> {
  private final NineGridModule module;

  /**
   * Held, not called, until get runs, so obtaining the model is deferred to each request.
   */
  private final Provider<NineGridModel> modelProvider;

  public NineGridModule_ProvideNineGridModelFactory(NineGridModule module, Provider<NineGridModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NineGridContract.Model get() {
    return Preconditions.checkNotNull(module.provideNineGridModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NineGridModule_ProvideNineGridModelFactory create(NineGridModule module, Provider<NineGridModel> modelProvider) {
    return new NineGridModule_ProvideNineGridModelFactory(module, modelProvider);
  }

  public static NineGridContract.Model proxyProvideNineGridModel(NineGridModule instance, NineGridModel model) {
    return Preconditions.checkNotNull(instance.provideNineGridModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
