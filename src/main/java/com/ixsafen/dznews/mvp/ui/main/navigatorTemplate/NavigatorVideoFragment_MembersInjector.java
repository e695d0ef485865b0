/*
 * Sets the presenter on a NavigatorVideoFragment. Each injectMembers call takes one presenter from
 * the stored provider and passes it, with the fragment, to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorVideoFragment_MembersInjector
    implements MembersInjector<NavigatorVideoFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorVideoFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorVideoFragment> create(Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorVideoFragment instance) {
    // Because get() is called per injection, the provider's scope decides whether the presenter is
    // shared.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
