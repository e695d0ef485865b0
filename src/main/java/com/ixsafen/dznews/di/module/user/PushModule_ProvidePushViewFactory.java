/*
 * Wraps a PushModule so Dagger can ask it for the PushContract.View. get() and the static proxy
 * both return the module's stored view and throw a NullPointerException when it is null.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.PushContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvidePushViewFactory implements Factory<PushContract.View> {
  private final PushModule module;

  public PushModule_ProvidePushViewFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public PushContract.View get() {
    return Preconditions.checkNotNull(module.providePushView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only pairs the factory with the module; no view is read until get() runs.
   */
  public static PushModule_ProvidePushViewFactory create(PushModule module) {
    return new PushModule_ProvidePushViewFactory(module);
  }

  public static PushContract.View proxyProvidePushView(PushModule instance) {
    return Preconditions.checkNotNull(instance.providePushView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
