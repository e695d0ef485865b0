/*
 * Makes the view held by an UploadContentModule available through Dagger's Factory interface and
 * throws a NullPointerException when the module was given a null view.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadContentModule_ProvideUploadContentViewFactory implements Factory<UploadContentContract.View> {
  private final UploadContentModule module;

  public UploadContentModule_ProvideUploadContentViewFactory(UploadContentModule module) {
    this.module = module;
  }

  /**
   * Every call returns the same object, since provideUploadContentView simply hands back the field
   * set at construction.
   */
  @Override
  public UploadContentContract.View get() {
    return Preconditions.checkNotNull(module.provideUploadContentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UploadContentModule_ProvideUploadContentViewFactory create(UploadContentModule module) {
    return new UploadContentModule_ProvideUploadContentViewFactory(module);
  }

  public static UploadContentContract.View proxyProvideUploadContentView(UploadContentModule instance) {
    return Preconditions.checkNotNull(instance.provideUploadContentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
