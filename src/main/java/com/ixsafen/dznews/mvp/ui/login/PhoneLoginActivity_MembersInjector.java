/*
 * Fills PhoneLoginActivity's injected members. Each injectMembers call takes a presenter from the
 * PhoneLoginPresenter provider and passes it, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.login;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.login.PhoneLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginActivity_MembersInjector
    implements MembersInjector<PhoneLoginActivity> {
  private final Provider<PhoneLoginPresenter> mPresenterProvider;

  public PhoneLoginActivity_MembersInjector(Provider<PhoneLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneLoginActivity> create(
      Provider<PhoneLoginPresenter> mPresenterProvider) {
    return new PhoneLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneLoginActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
