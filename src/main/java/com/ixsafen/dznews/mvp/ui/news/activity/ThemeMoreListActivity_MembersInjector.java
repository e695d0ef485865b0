/*
 * Sets an activity's presenter: each injectMembers call takes a value from the provider and passes
 * it to the base activity's injector, which assigns mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.ThemeMoreListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeMoreListActivity_MembersInjector implements MembersInjector<ThemeMoreListActivity> {
  private final Provider<ThemeMoreListPresenter> mPresenterProvider;

  public ThemeMoreListActivity_MembersInjector(Provider<ThemeMoreListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeMoreListActivity> create(Provider<ThemeMoreListPresenter> mPresenterProvider) {
    return new ThemeMoreListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeMoreListActivity instance) {
    // Provider.get runs on every injection, so whether a presenter is reused depends on how the
    // provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
