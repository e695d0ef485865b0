/*
 * Wraps NewsDetailModule.provideNewsDetailView as a Dagger Factory for the news detail View
 * contract. Get and the static proxy both call it and reject null, while create only builds a
 * factory around the module.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailModule_ProvideNewsDetailViewFactory implements Factory<NewsDetailContract.View> {
  private final NewsDetailModule module;

  public NewsDetailModule_ProvideNewsDetailViewFactory(NewsDetailModule module) {
    this.module = module;
  }

  @Override
  public NewsDetailContract.View get() {
    // The factory keeps no copy of the View, so each call returns what the module returns at that
    // moment.
    return Preconditions.checkNotNull(module.provideNewsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsDetailModule_ProvideNewsDetailViewFactory create(NewsDetailModule module) {
    return new NewsDetailModule_ProvideNewsDetailViewFactory(module);
  }

  public static NewsDetailContract.View proxyProvideNewsDetailView(NewsDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
