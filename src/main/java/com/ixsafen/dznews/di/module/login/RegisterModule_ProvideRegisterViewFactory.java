/*
 * Supplies RegisterContract.View by invoking RegisterModule.provideRegisterView on each get(),
 * with the module as its sole state. create constructs the factory, and the static proxy repeats
 * the checked call for a supplied module instance.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // A null return from provideRegisterView throws NullPointerException here instead of reaching
    // the injection target.
    return Preconditions.checkNotNull(
        module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterModule_ProvideRegisterViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
