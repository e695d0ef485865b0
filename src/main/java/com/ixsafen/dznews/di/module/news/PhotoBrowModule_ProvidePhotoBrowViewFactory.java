/*
 * Exposes PhotoBrowModule.providePhotoBrowView as a Dagger Factory. Get and the static proxy make
 * the same call, and create binds a new factory to a module.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoBrowModule_ProvidePhotoBrowViewFactory implements Factory<PhotoBrowContract.View> {
  private final PhotoBrowModule module;

  public PhotoBrowModule_ProvidePhotoBrowViewFactory(PhotoBrowModule module) {
    this.module = module;
  }

  @Override
  public PhotoBrowContract.View get() {
    // Each call reaches the module afresh, and a null View throws NullPointerException rather than
    // being passed on.
    return Preconditions.checkNotNull(module.providePhotoBrowView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhotoBrowModule_ProvidePhotoBrowViewFactory create(PhotoBrowModule module) {
    return new PhotoBrowModule_ProvidePhotoBrowViewFactory(module);
  }

  public static PhotoBrowContract.View proxyProvidePhotoBrowView(PhotoBrowModule instance) {
    return Preconditions.checkNotNull(instance.providePhotoBrowView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
