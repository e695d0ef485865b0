/*
 * Supplies the live-list contract Model to a Dagger graph. get() first pulls a NoahLiveListModel
 * from modelProvider, then lets the module's provideNoahLiveListModel turn it into the contract
 * type. create() pairs a module with that provider. The static proxy runs the same module call on
 * an instance and model given by the caller.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.model.NoahLiveListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoahLiveListModule_ProvideNoahLiveListModelFactory implements Factory<NoahLiveListContract.Model> {
  private final NoahLiveListModule module;

  private final Provider<NoahLiveListModel> modelProvider;

  public NoahLiveListModule_ProvideNoahLiveListModelFactory(NoahLiveListModule module,
      Provider<NoahLiveListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoahLiveListContract.Model get() {
    // The provider decides whether each get() sees a new model or a shared one. A null return from
    // the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideNoahLiveListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoahLiveListModule_ProvideNoahLiveListModelFactory create(
      NoahLiveListModule module, Provider<NoahLiveListModel> modelProvider) {
    return new NoahLiveListModule_ProvideNoahLiveListModelFactory(module, modelProvider);
  }

  public static NoahLiveListContract.Model proxyProvideNoahLiveListModel(
      NoahLiveListModule instance, NoahLiveListModel model) {
    return Preconditions.checkNotNull(instance.provideNoahLiveListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
