/*
 * Wraps NineGridModule's stored view in a Factory; get and the static proxy return
 * provideNineGridView's result after a null check that throws NullPointerException with a fixed
 * message.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NineGridContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NineGridModule_ProvideNineGridViewFactory implements Factory<NineGridContract.View> {
  private final NineGridModule module;

  public NineGridModule_ProvideNineGridViewFactory(NineGridModule module) {
    this.module = module;
  }

  @Override
  public NineGridContract.View get() {
    return Preconditions.checkNotNull(module.provideNineGridView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NineGridModule_ProvideNineGridViewFactory create(NineGridModule module) {
    return new NineGridModule_ProvideNineGridViewFactory(module);
  }

  /**
   * Static route for code holding the module, skipping factory creation.
   */
  public static NineGridContract.View proxyProvideNineGridView(NineGridModule instance) {
    return Preconditions.checkNotNull(instance.provideNineGridView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
