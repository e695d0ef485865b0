/*
 * Supplies FindPwdContract.View by asking FindPwdModule.provideFindPwdView on every get(). The
 * factory has no other dependency. create wraps a module instance, and the static proxy makes the
 * same checked call on a given module.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPwdModule_ProvideFindPwdViewFactory implements Factory<FindPwdContract.View> {
  private final FindPwdModule module;

  public FindPwdModule_ProvideFindPwdViewFactory(FindPwdModule module) {
    this.module = module;
  }

  @Override
  public FindPwdContract.View get() {
    // A null view is turned into a NullPointerException here rather than being handed to the
    // requester. A null module fails at the same point.
    return Preconditions.checkNotNull(
        module.provideFindPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FindPwdModule_ProvideFindPwdViewFactory create(FindPwdModule module) {
    return new FindPwdModule_ProvideFindPwdViewFactory(module);
  }

  public static FindPwdContract.View proxyProvideFindPwdView(FindPwdModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFindPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
