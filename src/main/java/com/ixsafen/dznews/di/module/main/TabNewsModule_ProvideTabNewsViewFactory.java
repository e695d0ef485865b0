/*
 * Hands out the view stored in a TabNewsModule as a Dagger Factory and fails fast when that view
 * is null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabNewsModule_ProvideTabNewsViewFactory implements Factory<TabNewsContract.View> {
  private final TabNewsModule module;

  public TabNewsModule_ProvideTabNewsViewFactory(TabNewsModule module) {
    this.module = module;
  }

  /**
   * Returns the single view the module was built with, so every call gives the same object.
   */
  @Override
  public TabNewsContract.View get() {
    return Preconditions.checkNotNull(module.provideTabNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabNewsModule_ProvideTabNewsViewFactory create(TabNewsModule module) {
    return new TabNewsModule_ProvideTabNewsViewFactory(module);
  }

  public static TabNewsContract.View proxyProvideTabNewsView(TabNewsModule instance) {
    return Preconditions.checkNotNull(instance.provideTabNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
