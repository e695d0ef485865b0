/*
 * Supplies WapDetailContract.Model by passing the WapDetailModel from modelProvider to
 * WapDetailModule.provideWapDetailModel. Each get call repeats the provider read and the module
 * call, since the factory keeps no result. ProxyProvideWapDetailModel runs the module call on a
 * model passed in, and create constructs the factory.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.WapDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WapDetailModule_ProvideWapDetailModelFactory implements Factory<WapDetailContract.Model> {
  private final WapDetailModule module;

  private final Provider<WapDetailModel> modelProvider;

  public WapDetailModule_ProvideWapDetailModelFactory(WapDetailModule module,
      Provider<WapDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WapDetailContract.Model get() {
    // CheckNotNull turns a null module result into a NullPointerException, so the Model handed out
    // is never null.
    return Preconditions.checkNotNull(module.provideWapDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WapDetailModule_ProvideWapDetailModelFactory create(WapDetailModule module,
      Provider<WapDetailModel> modelProvider) {
    return new WapDetailModule_ProvideWapDetailModelFactory(module, modelProvider);
  }

  public static WapDetailContract.Model proxyProvideWapDetailModel(WapDetailModule instance,
      WapDetailModel model) {
    return Preconditions.checkNotNull(instance.provideWapDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
