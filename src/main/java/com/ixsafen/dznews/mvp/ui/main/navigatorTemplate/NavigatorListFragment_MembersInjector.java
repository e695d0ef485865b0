/*
 * Dagger members injector for NavigatorListFragment: it holds a presenter provider, and each time
 * injectMembers runs it takes a presenter from that provider and gives it to the base fragment's
 * injectMPresenter, which sets the fragment's presenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListFragment_MembersInjector implements MembersInjector<NavigatorListFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListFragment> create(Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListFragment instance) {
    // get() is called once per injection, so the provider's scope decides whether fragments share
    // one presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
