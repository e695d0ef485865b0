/*
 * Exposes the view held by a TabMixHomeModule through Dagger's Factory interface, throwing a
 * NullPointerException when that view is null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabMixHomeModule_ProvideTabMixHomeViewFactory implements Factory<TabMixHomeContract.View> {
  private final TabMixHomeModule module;

  public TabMixHomeModule_ProvideTabMixHomeViewFactory(TabMixHomeModule module) {
    this.module = module;
  }

  /**
   * Repeated calls return the same object, because provideTabMixHomeView only hands back the field
   * set in the module's constructor.
   */
  @Override
  public TabMixHomeContract.View get() {
    return Preconditions.checkNotNull(module.provideTabMixHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabMixHomeModule_ProvideTabMixHomeViewFactory create(TabMixHomeModule module) {
    return new TabMixHomeModule_ProvideTabMixHomeViewFactory(module);
  }

  public static TabMixHomeContract.View proxyProvideTabMixHomeView(TabMixHomeModule instance) {
    return Preconditions.checkNotNull(instance.provideTabMixHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
