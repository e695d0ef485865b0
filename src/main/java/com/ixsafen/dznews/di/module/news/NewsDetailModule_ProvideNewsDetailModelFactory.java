/*
 * Turns NewsDetailModule.provideNewsDetailModel into a Dagger Factory for the news detail Model
 * contract. Each get call first pulls a NewsDetailModel from modelProvider, then passes it to the
 * module and checks the return for null. The static proxy takes the model directly, and create is
 * a plain constructor shortcut.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.NewsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDetailModule_ProvideNewsDetailModelFactory implements Factory<NewsDetailContract.Model> {
  private final NewsDetailModule module;

  private final Provider<NewsDetailModel> modelProvider;

  public NewsDetailModule_ProvideNewsDetailModelFactory(NewsDetailModule module,
      Provider<NewsDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsDetailContract.Model get() {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideNewsDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsDetailModule_ProvideNewsDetailModelFactory create(NewsDetailModule module,
      Provider<NewsDetailModel> modelProvider) {
    return new NewsDetailModule_ProvideNewsDetailModelFactory(module, modelProvider);
  }

  public static NewsDetailContract.Model proxyProvideNewsDetailModel(NewsDetailModule instance,
      NewsDetailModel model) {
    return Preconditions.checkNotNull(instance.provideNewsDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
