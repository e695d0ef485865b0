/*
 * Exposes LiveDetailModule's View provision as a Dagger Factory. The instance get and the static
 * proxy make the same module call, and create returns a new factory bound to the given module.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDetailModule_ProvideLiveDetailViewFactory implements Factory<LiveDetailContract.View> {
  private final LiveDetailModule module;

  public LiveDetailModule_ProvideLiveDetailViewFactory(LiveDetailModule module) {
    this.module = module;
  }

  @Override
  public LiveDetailContract.View get() {
    // No result is stored, and a null return throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideLiveDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LiveDetailModule_ProvideLiveDetailViewFactory create(LiveDetailModule module) {
    return new LiveDetailModule_ProvideLiveDetailViewFactory(module);
  }

  public static LiveDetailContract.View proxyProvideLiveDetailView(LiveDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideLiveDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
