/*
 * Gives TabLeftHomeFragment its NavigatorListPresenter. Each injectMembers call takes one
 * presenter from the provider and passes it to the base-fragment injector, which sets mPresenter.
 * create is a static factory that wraps the given provider exactly as the constructor does.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLeftHomeFragment_MembersInjector
    implements MembersInjector<TabLeftHomeFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public TabLeftHomeFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabLeftHomeFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new TabLeftHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabLeftHomeFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
