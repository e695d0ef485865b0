/*
 * Gives a WapDetailActivity its WapDetailPresenter. create wraps the given Provider. Each
 * injectMembers call takes one presenter from it and sets it on the activity through
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.WapDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WapDetailActivity_MembersInjector implements MembersInjector<WapDetailActivity> {
  private final Provider<WapDetailPresenter> mPresenterProvider;

  public WapDetailActivity_MembersInjector(Provider<WapDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WapDetailActivity> create(
      Provider<WapDetailPresenter> mPresenterProvider) {
    return new WapDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WapDetailActivity instance) {
    // get is called once per injection, so the activity holds whichever presenter the provider
    // returns at that moment.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
