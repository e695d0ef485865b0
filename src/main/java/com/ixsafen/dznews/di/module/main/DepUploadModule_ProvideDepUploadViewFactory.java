/*
 * Hands DepUploadModule's stored view to the Dagger graph through the Factory interface; get and
 * the static proxy both call provideDepUploadView and null-check its result, while create builds
 * the factory around a module.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepUploadModule_ProvideDepUploadViewFactory implements Factory<DepUploadContract.View> {
  private final DepUploadModule module;

  public DepUploadModule_ProvideDepUploadViewFactory(DepUploadModule module) {
    this.module = module;
  }

  @Override
  public DepUploadContract.View get() {
    // If the module holds a null view, checkNotNull throws a NullPointerException carrying this
    // message instead of returning null.
    return Preconditions.checkNotNull(module.provideDepUploadView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DepUploadModule_ProvideDepUploadViewFactory create(DepUploadModule module) {
    return new DepUploadModule_ProvideDepUploadViewFactory(module);
  }

  /**
   * Lets code that already has a module instance get the view without creating a factory.
   */
  public static DepUploadContract.View proxyProvideDepUploadView(DepUploadModule instance) {
    return Preconditions.checkNotNull(instance.provideDepUploadView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
