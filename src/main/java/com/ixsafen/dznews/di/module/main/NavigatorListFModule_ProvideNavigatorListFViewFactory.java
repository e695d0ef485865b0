/*
 * Makes NavigatorListFModule's stored view available as a Factory; get and the static proxy both
 * return provideNavigatorListFView's result after checkNotNull, which throws NullPointerException
 * if the module holds a null view.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorListFModule_ProvideNavigatorListFViewFactory implements Factory<NavigatorListFContract.View> {
  private final NavigatorListFModule module;

  public NavigatorListFModule_ProvideNavigatorListFViewFactory(NavigatorListFModule module) {
    this.module = module;
  }

  @Override
  public NavigatorListFContract.View get() {
    return Preconditions.checkNotNull(module.provideNavigatorListFView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new wrapper per call; they all return the same view because the module holds one field.
   */
  public static NavigatorListFModule_ProvideNavigatorListFViewFactory create(NavigatorListFModule module) {
    return new NavigatorListFModule_ProvideNavigatorListFViewFactory(module);
  }

  public static NavigatorListFContract.View proxyProvideNavigatorListFView(NavigatorListFModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigatorListFView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
