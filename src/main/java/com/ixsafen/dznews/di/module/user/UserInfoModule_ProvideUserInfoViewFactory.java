/*
 * Hands the UserInfoContract.View stored in a UserInfoModule to Dagger. get() and the static proxy
 * both call provideUserInfoView and throw a NullPointerException if the module holds a null view.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserInfoViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserInfoViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    return Preconditions.checkNotNull(module.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModule_ProvideUserInfoViewFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideUserInfoViewFactory(module);
  }

  /**
   * For callers that have a module but no factory instance; it behaves like get().
   */
  public static UserInfoContract.View proxyProvideUserInfoView(UserInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
