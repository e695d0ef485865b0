/*
 * Makes the view stored in a TabInfoFlowModule available as a Dagger Factory and throws a
 * NullPointerException if the module holds a null view.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabInfoFlowModule_ProvideTabInfoFlowViewFactory implements Factory<TabInfoFlowContract.View> {
  private final TabInfoFlowModule module;

  public TabInfoFlowModule_ProvideTabInfoFlowViewFactory(TabInfoFlowModule module) {
    this.module = module;
  }

  /**
   * Every call yields the same view object, because provideTabInfoFlowView returns the module's
   * field and nothing else.
   */
  @Override
  public TabInfoFlowContract.View get() {
    return Preconditions.checkNotNull(module.provideTabInfoFlowView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabInfoFlowModule_ProvideTabInfoFlowViewFactory create(TabInfoFlowModule module) {
    return new TabInfoFlowModule_ProvideTabInfoFlowViewFactory(module);
  }

  public static TabInfoFlowContract.View proxyProvideTabInfoFlowView(TabInfoFlowModule instance) {
    return Preconditions.checkNotNull(instance.provideTabInfoFlowView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
