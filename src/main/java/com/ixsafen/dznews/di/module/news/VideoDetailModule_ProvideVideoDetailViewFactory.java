/*
 * Exposes VideoDetailModule.provideVideoDetailView as a Dagger Factory for the video detail View
 * contract. Get and the static proxy share the same call, and create builds a factory for a
 * module.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDetailModule_ProvideVideoDetailViewFactory implements Factory<VideoDetailContract.View> {
  private final VideoDetailModule module;

  public VideoDetailModule_ProvideVideoDetailViewFactory(VideoDetailModule module) {
    this.module = module;
  }

  @Override
  public VideoDetailContract.View get() {
    // The View is not cached here, and a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideVideoDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoDetailModule_ProvideVideoDetailViewFactory create(VideoDetailModule module) {
    return new VideoDetailModule_ProvideVideoDetailViewFactory(module);
  }

  public static VideoDetailContract.View proxyProvideVideoDetailView(VideoDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideVideoDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
