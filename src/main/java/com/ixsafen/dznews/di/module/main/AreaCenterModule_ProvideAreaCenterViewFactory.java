/*
 * Supplies AreaCenterContract.View by calling AreaCenterModule.provideAreaCenterView each time
 * get() runs. The factory keeps only the module. The static proxy gives the same null-checked
 * result for a module handed in directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaCenterModule_ProvideAreaCenterViewFactory
    implements Factory<AreaCenterContract.View> {
  private final AreaCenterModule module;

  public AreaCenterModule_ProvideAreaCenterViewFactory(AreaCenterModule module) {
    this.module = module;
  }

  @Override
  public AreaCenterContract.View get() {
    // If the module yields null, Preconditions.checkNotNull throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideAreaCenterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AreaCenterModule_ProvideAreaCenterViewFactory create(AreaCenterModule module) {
    return new AreaCenterModule_ProvideAreaCenterViewFactory(module);
  }

  public static AreaCenterContract.View proxyProvideAreaCenterView(AreaCenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAreaCenterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
