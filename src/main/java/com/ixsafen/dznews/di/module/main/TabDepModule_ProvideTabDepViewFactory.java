/*
 * Hands out the view held by a TabDepModule through Dagger's Factory interface and fails fast when
 * that view is null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabDepContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabDepModule_ProvideTabDepViewFactory implements Factory<TabDepContract.View> {
  private final TabDepModule module;

  public TabDepModule_ProvideTabDepViewFactory(TabDepModule module) {
    this.module = module;
  }

  /**
   * Returns the one view the module was built with, so repeated calls give the same object.
   */
  @Override
  public TabDepContract.View get() {
    return Preconditions.checkNotNull(module.provideTabDepView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabDepModule_ProvideTabDepViewFactory create(TabDepModule module) {
    return new TabDepModule_ProvideTabDepViewFactory(module);
  }

  public static TabDepContract.View proxyProvideTabDepView(TabDepModule instance) {
    return Preconditions.checkNotNull(instance.provideTabDepView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
