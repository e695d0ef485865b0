/*
 * Supplies DetailCommentsActivity with its presenter. create wraps a Provider, and injectMembers
 * asks it for a DetailCommentsPresenter and hands that to the base-class injector, which assigns
 * it to the activity.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailCommentsActivity_MembersInjector implements MembersInjector<DetailCommentsActivity> {
  private final Provider<DetailCommentsPresenter> mPresenterProvider;

  public DetailCommentsActivity_MembersInjector(Provider<DetailCommentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailCommentsActivity> create(
      Provider<DetailCommentsPresenter> mPresenterProvider) {
    return new DetailCommentsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailCommentsActivity instance) {
    // get() is called on every injection, so whether a presenter is reused depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
