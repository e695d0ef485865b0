/*
 * Wraps WapDetailModule.provideWapDetailView as a Dagger Factory. Get and the static proxy call it
 * the same way, and create binds a new factory to the module given.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WapDetailModule_ProvideWapDetailViewFactory implements Factory<WapDetailContract.View> {
  private final WapDetailModule module;

  public WapDetailModule_ProvideWapDetailViewFactory(WapDetailModule module) {
    this.module = module;
  }

  @Override
  public WapDetailContract.View get() {
    // Every call goes back to the module, and a null View throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideWapDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WapDetailModule_ProvideWapDetailViewFactory create(WapDetailModule module) {
    return new WapDetailModule_ProvideWapDetailViewFactory(module);
  }

  public static WapDetailContract.View proxyProvideWapDetailView(WapDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideWapDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
