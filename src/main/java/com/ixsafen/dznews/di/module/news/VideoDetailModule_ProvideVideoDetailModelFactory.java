/*
 * Supplies VideoDetailContract.Model by feeding the VideoDetailModel from modelProvider into
 * VideoDetailModule.provideVideoDetailModel. Only the module and the provider are kept, so the
 * provider is consulted again on each get. The static proxy accepts a ready model instead, and
 * create is shorthand for the constructor.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.VideoDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDetailModule_ProvideVideoDetailModelFactory implements Factory<VideoDetailContract.Model> {
  private final VideoDetailModule module;

  private final Provider<VideoDetailModel> modelProvider;

  public VideoDetailModule_ProvideVideoDetailModelFactory(VideoDetailModule module,
      Provider<VideoDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoDetailContract.Model get() {
    // Arguments are evaluated first, so the provider runs before the module method, and a null
    // module result raises NullPointerException.
    return Preconditions.checkNotNull(module.provideVideoDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoDetailModule_ProvideVideoDetailModelFactory create(VideoDetailModule module,
      Provider<VideoDetailModel> modelProvider) {
    return new VideoDetailModule_ProvideVideoDetailModelFactory(module, modelProvider);
  }

  public static VideoDetailContract.Model proxyProvideVideoDetailModel(VideoDetailModule instance,
      VideoDetailModel model) {
    return Preconditions.checkNotNull(instance.provideVideoDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
