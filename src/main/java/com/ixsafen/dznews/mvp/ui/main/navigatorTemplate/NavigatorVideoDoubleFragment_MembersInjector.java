/*
 * Sets the presenter on a NavigatorVideoDoubleFragment. The provider is kept at construction, and
 * each injectMembers call takes one presenter from it and hands it, with the fragment, to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorVideoDoubleFragment_MembersInjector
    implements MembersInjector<NavigatorVideoDoubleFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorVideoDoubleFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorVideoDoubleFragment> create(Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorVideoDoubleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorVideoDoubleFragment instance) {
    // get() is called on every injection, so the provider decides whether fragments share one
    // presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
