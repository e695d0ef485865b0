/*
 * Dagger members injector for NavigatorListInfoFlowFragment: it holds a presenter provider, and
 * each time injectMembers runs it takes a presenter from that provider and gives it to the base
 * fragment's injectMPresenter, which sets the fragment's presenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListInfoFlowFragment_MembersInjector implements MembersInjector<NavigatorListInfoFlowFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListInfoFlowFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListInfoFlowFragment> create(Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListInfoFlowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListInfoFlowFragment instance) {
    // get() is called once per injection, so the provider's scope decides whether fragments share
    // one presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
