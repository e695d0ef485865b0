/*
 * Supplies the live-detail contract Model to a Dagger graph. get() takes a concrete
 * NoahLiveDetailModel from the injected provider and passes it to the module's
 * provideNoahLiveDetailModel, returning what that method hands back. create() builds the factory
 * from a module and a provider. The static proxy method makes the same provide call with a model
 * the caller already holds.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.model.NoahLiveDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory implements Factory<NoahLiveDetailContract.Model> {
  private final NoahLiveDetailModule module;

  private final Provider<NoahLiveDetailModel> modelProvider;

  public NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory(NoahLiveDetailModule module,
      Provider<NoahLiveDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoahLiveDetailContract.Model get() {
    // The provider is asked for a model on every get(), before the module runs. A null result from
    // the module throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(module.provideNoahLiveDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory create(
      NoahLiveDetailModule module, Provider<NoahLiveDetailModel> modelProvider) {
    return new NoahLiveDetailModule_ProvideNoahLiveDetailModelFactory(module, modelProvider);
  }

  public static NoahLiveDetailContract.Model proxyProvideNoahLiveDetailModel(
      NoahLiveDetailModule instance, NoahLiveDetailModel model) {
    return Preconditions.checkNotNull(instance.provideNoahLiveDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
