/*
 * Exposes MediaModule's stored view via Factory; get and the static proxy both call
 * provideMediaView and reject null with a NullPointerException carrying a fixed message.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.MediaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_ProvideMediaViewFactory implements Factory<MediaContract.View> {
  private final MediaModule module;

  public MediaModule_ProvideMediaViewFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public MediaContract.View get() {
    return Preconditions.checkNotNull(module.provideMediaView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new wrapper around the same module, so all of them hand out its one view.
   */
  public static MediaModule_ProvideMediaViewFactory create(MediaModule module) {
    return new MediaModule_ProvideMediaViewFactory(module);
  }

  public static MediaContract.View proxyProvideMediaView(MediaModule instance) {
    return Preconditions.checkNotNull(instance.provideMediaView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
