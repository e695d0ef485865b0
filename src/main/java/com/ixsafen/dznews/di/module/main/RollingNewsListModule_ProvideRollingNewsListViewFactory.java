/*
 * Exposes RollingNewsListModule's stored view through Factory; get and the static proxy both call
 * provideRollingNewsListView and pass the result through checkNotNull, which throws
 * NullPointerException on a null view.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RollingNewsListModule_ProvideRollingNewsListViewFactory implements Factory<RollingNewsListContract.View> {
  private final RollingNewsListModule module;

  public RollingNewsListModule_ProvideRollingNewsListViewFactory(RollingNewsListModule module) {
    this.module = module;
  }

  @Override
  public RollingNewsListContract.View get() {
    return Preconditions.checkNotNull(module.provideRollingNewsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new wrapper around the given module on each call.
   */
  public static RollingNewsListModule_ProvideRollingNewsListViewFactory create(RollingNewsListModule module) {
    return new RollingNewsListModule_ProvideRollingNewsListViewFactory(module);
  }

  /**
   * Useful when the module instance is at hand and no Factory object is needed.
   */
  public static RollingNewsListContract.View proxyProvideRollingNewsListView(RollingNewsListModule instance) {
    return Preconditions.checkNotNull(instance.provideRollingNewsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
