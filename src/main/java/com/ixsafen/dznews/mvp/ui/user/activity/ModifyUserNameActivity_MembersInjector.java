/*
 * Hands a `UserInfoPresenter` to a `ModifyUserNameActivity`. `injectMembers` pulls a presenter
 * from the provider on each call and passes it to
 * `HBaseActivity_MembersInjector.injectMPresenter`.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyUserNameActivity_MembersInjector implements MembersInjector<ModifyUserNameActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ModifyUserNameActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyUserNameActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ModifyUserNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyUserNameActivity instance) {
    // Whether each injection gets a new presenter depends on how the provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
