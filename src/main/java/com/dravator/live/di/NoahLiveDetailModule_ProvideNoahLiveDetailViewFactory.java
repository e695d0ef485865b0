/*
 * Supplies the live-detail contract View to a Dagger graph by asking the held module for it on
 * each get(). The module method takes no arguments, so this factory needs no providers. The static
 * proxy makes the same call on a module passed in directly.
 */
package com.dravator.live.di;

import com.dravator.live.contract.NoahLiveDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory implements Factory<NoahLiveDetailContract.View> {
  private final NoahLiveDetailModule module;

  public NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory(NoahLiveDetailModule module) {
    this.module = module;
  }

  @Override
  public NoahLiveDetailContract.View get() {
    // A null View from the module fails here with NullPointerException rather than reaching the
    // injected fragment.
    return Preconditions.checkNotNull(module.provideNoahLiveDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory create(
      NoahLiveDetailModule module) {
    return new NoahLiveDetailModule_ProvideNoahLiveDetailViewFactory(module);
  }

  public static NoahLiveDetailContract.View proxyProvideNoahLiveDetailView(
      NoahLiveDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideNoahLiveDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
