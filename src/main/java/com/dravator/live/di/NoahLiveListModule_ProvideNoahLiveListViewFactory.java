/*
 * Supplies the live-list contract View to a Dagger graph from the held module on every get(). The
 * module needs no inputs, so no providers are held. The static proxy applies the same null check
 * to a module supplied by the caller.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoahLiveListModule_ProvideNoahLiveListViewFactory implements Factory<NoahLiveListContract.View> {
  private final NoahLiveListModule module;

  public NoahLiveListModule_ProvideNoahLiveListViewFactory(NoahLiveListModule module) {
    this.module = module;
  }

  @Override
  public NoahLiveListContract.View get() {
    // Rejects a null View from the module with NullPointerException.
    return Preconditions.checkNotNull(module.provideNoahLiveListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoahLiveListModule_ProvideNoahLiveListViewFactory create(NoahLiveListModule module) {
    return new NoahLiveListModule_ProvideNoahLiveListViewFactory(module);
  }

  public static NoahLiveListContract.View proxyProvideNoahLiveListView(NoahLiveListModule instance) {
    return Preconditions.checkNotNull(instance.provideNoahLiveListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
