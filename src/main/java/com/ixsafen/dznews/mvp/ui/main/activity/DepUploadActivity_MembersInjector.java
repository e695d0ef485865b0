/*
 * Injects a DepUploadActivity by taking a presenter from the held provider and handing it to the
 * base activity's presenter setter; create is a static factory that returns a new injector over
 * the given provider.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.DepUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepUploadActivity_MembersInjector implements MembersInjector<DepUploadActivity> {
  private final Provider<DepUploadPresenter> mPresenterProvider;

  public DepUploadActivity_MembersInjector(Provider<DepUploadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepUploadActivity> create(
      Provider<DepUploadPresenter> mPresenterProvider) {
    return new DepUploadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepUploadActivity instance) {
    // get() is called on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
