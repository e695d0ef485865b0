/*
 * Supplies the live detail Model contract by feeding the value from modelProvider into
 * LiveDetailModule.provideLiveDetailModel. The provider is read on each get call rather than once
 * at construction, so the result is only as shared as that provider makes it. The static proxy
 * skips the provider and passes a model supplied by the caller to the same module method.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.LiveDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveDetailModule_ProvideLiveDetailModelFactory implements Factory<LiveDetailContract.Model> {
  private final LiveDetailModule module;

  private final Provider<LiveDetailModel> modelProvider;

  public LiveDetailModule_ProvideLiveDetailModelFactory(LiveDetailModule module,
      Provider<LiveDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveDetailContract.Model get() {
    // A null result from the module ends in NullPointerException here.
    return Preconditions.checkNotNull(module.provideLiveDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LiveDetailModule_ProvideLiveDetailModelFactory create(LiveDetailModule module,
      Provider<LiveDetailModel> modelProvider) {
    return new LiveDetailModule_ProvideLiveDetailModelFactory(module, modelProvider);
  }

  public static LiveDetailContract.Model proxyProvideLiveDetailModel(LiveDetailModule instance,
      LiveDetailModel model) {
    return Preconditions.checkNotNull(instance.provideLiveDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
