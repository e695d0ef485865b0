/*
 * Supplies the presenter to a ThemeDetailStyleBottomLoadFragment. On each injectMembers call the
 * provider from the constructor is asked for a presenter, and HBaseFragment_MembersInjector's
 * injectMPresenter stores it on the instance.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.ThemeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDetailStyleBottomLoadFragment_MembersInjector implements MembersInjector<ThemeDetailStyleBottomLoadFragment> {
  private final Provider<ThemeDetailPresenter> mPresenterProvider;

  public ThemeDetailStyleBottomLoadFragment_MembersInjector(Provider<ThemeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeDetailStyleBottomLoadFragment> create(Provider<ThemeDetailPresenter> mPresenterProvider) {
    return new ThemeDetailStyleBottomLoadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeDetailStyleBottomLoadFragment instance) {
    // Provider.get runs on every call, so the provider's scope decides whether fragments share a
    // presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
