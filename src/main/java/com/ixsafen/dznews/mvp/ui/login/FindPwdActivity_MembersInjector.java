/*
 * Fills FindPwdActivity's injected members. Each injectMembers call takes a presenter from the
 * FindPwdPresenter provider and passes it, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.login;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.login.FindPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPwdActivity_MembersInjector implements MembersInjector<FindPwdActivity> {
  private final Provider<FindPwdPresenter> mPresenterProvider;

  public FindPwdActivity_MembersInjector(Provider<FindPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindPwdActivity> create(
      Provider<FindPwdPresenter> mPresenterProvider) {
    return new FindPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindPwdActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
