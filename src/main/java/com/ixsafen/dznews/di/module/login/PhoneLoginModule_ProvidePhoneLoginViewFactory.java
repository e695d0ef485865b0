package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PhoneLoginContract.View from PhoneLoginModule.providePhoneLoginView each time get() is
 * called. The factory keeps only the module, so any reuse of the view depends on what that method
 * returns. The static proxy performs the same non-null call on a module passed in.
 */
public final class PhoneLoginModule_ProvidePhoneLoginViewFactory
    implements Factory<PhoneLoginContract.View> {
  private final PhoneLoginModule module;

  public PhoneLoginModule_ProvidePhoneLoginViewFactory(PhoneLoginModule module) {
    this.module = module;
  }

  @Override
  public PhoneLoginContract.View get() {
    // Throws NullPointerException with this message when the module returns null, since the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePhoneLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneLoginModule_ProvidePhoneLoginViewFactory create(PhoneLoginModule module) {
    return new PhoneLoginModule_ProvidePhoneLoginViewFactory(module);
  }

  public static PhoneLoginContract.View proxyProvidePhoneLoginView(PhoneLoginModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhoneLoginView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
