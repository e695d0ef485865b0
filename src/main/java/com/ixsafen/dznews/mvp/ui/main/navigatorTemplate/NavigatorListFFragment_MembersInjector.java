/*
 * Dagger members injector for NavigatorListFFragment: it holds a presenter provider, and each time
 * injectMembers runs it takes a presenter from that provider and gives it to the base fragment's
 * injectMPresenter, which sets the fragment's presenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListFPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorListFFragment_MembersInjector implements MembersInjector<NavigatorListFFragment> {
  private final Provider<NavigatorListFPresenter> mPresenterProvider;

  public NavigatorListFFragment_MembersInjector(Provider<NavigatorListFPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListFFragment> create(Provider<NavigatorListFPresenter> mPresenterProvider) {
    return new NavigatorListFFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListFFragment instance) {
    // get() is called once per injection, so the provider's scope decides whether fragments share
    // one presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
