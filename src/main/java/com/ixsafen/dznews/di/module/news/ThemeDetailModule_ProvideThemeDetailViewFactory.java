/*
 * Exposes the View stored in ThemeDetailModule through a Dagger Factory. Get and the static proxy
 * both call provideThemeDetailView, which returns the view passed to the module's constructor.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeDetailModule_ProvideThemeDetailViewFactory implements Factory<ThemeDetailContract.View> {
  private final ThemeDetailModule module;

  public ThemeDetailModule_ProvideThemeDetailViewFactory(ThemeDetailModule module) {
    this.module = module;
  }

  @Override
  public ThemeDetailContract.View get() {
    // If the module was built with a null view, this throws NullPointerException on each call.
    return Preconditions.checkNotNull(module.provideThemeDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThemeDetailModule_ProvideThemeDetailViewFactory create(ThemeDetailModule module) {
    return new ThemeDetailModule_ProvideThemeDetailViewFactory(module);
  }

  public static ThemeDetailContract.View proxyProvideThemeDetailView(ThemeDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideThemeDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
