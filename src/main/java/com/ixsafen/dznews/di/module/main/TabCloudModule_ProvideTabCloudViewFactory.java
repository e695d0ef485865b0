/*
 * Exposes the view stored in a TabCloudModule as a Dagger Factory, throwing a NullPointerException
 * when the module was built with a null view.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabCloudModule_ProvideTabCloudViewFactory implements Factory<TabCloudContract.View> {
  private final TabCloudModule module;

  public TabCloudModule_ProvideTabCloudViewFactory(TabCloudModule module) {
    this.module = module;
  }

  /**
   * Every call yields the same view object, because provideTabCloudView only returns the module's
   * field.
   */
  @Override
  public TabCloudContract.View get() {
    return Preconditions.checkNotNull(module.provideTabCloudView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabCloudModule_ProvideTabCloudViewFactory create(TabCloudModule module) {
    return new TabCloudModule_ProvideTabCloudViewFactory(module);
  }

  public static TabCloudContract.View proxyProvideTabCloudView(TabCloudModule instance) {
    return Preconditions.checkNotNull(instance.provideTabCloudView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
