/*
 * Serves NavigatorListModule's stored view through Factory; get and the static proxy both call
 * provideNavigatorListView and let checkNotNull throw NullPointerException if the view is null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorListModule_ProvideNavigatorListViewFactory implements Factory<NavigatorListContract.View> {
  private final NavigatorListModule module;

  public NavigatorListModule_ProvideNavigatorListViewFactory(NavigatorListModule module) {
    this.module = module;
  }

  @Override
  public NavigatorListContract.View get() {
    // Returns the same view on every call, since the module holds a single field.
    return Preconditions.checkNotNull(module.provideNavigatorListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorListModule_ProvideNavigatorListViewFactory create(NavigatorListModule module) {
    return new NavigatorListModule_ProvideNavigatorListViewFactory(module);
  }

  /**
   * For callers that already hold the module and want the view without a factory object.
   */
  public static NavigatorListContract.View proxyProvideNavigatorListView(NavigatorListModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigatorListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
