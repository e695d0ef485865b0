/*
 * Hands the View stored in ThemeMoreListModule to a Dagger graph. Get and the static proxy both
 * call provideThemeMoreListView, which returns the constructor's view, and create wraps the
 * constructor.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.ThemeMoreListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeMoreListModule_ProvideThemeMoreListViewFactory implements Factory<ThemeMoreListContract.View> {
  private final ThemeMoreListModule module;

  public ThemeMoreListModule_ProvideThemeMoreListViewFactory(ThemeMoreListModule module) {
    this.module = module;
  }

  @Override
  public ThemeMoreListContract.View get() {
    // A module built with a null view makes every call here throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideThemeMoreListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThemeMoreListModule_ProvideThemeMoreListViewFactory create(
      ThemeMoreListModule module) {
    return new ThemeMoreListModule_ProvideThemeMoreListViewFactory(module);
  }

  public static ThemeMoreListContract.View proxyProvideThemeMoreListView(
      ThemeMoreListModule instance) {
    return Preconditions.checkNotNull(instance.provideThemeMoreListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
