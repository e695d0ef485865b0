package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects NavigatorListAFragment's presenter for Dagger. create and the constructor only store the
 * provider. Each injectMembers call takes a presenter from the provider and sets it on the
 * fragment through the base fragment's injector.
 */
public final class NavigatorListAFragment_MembersInjector implements MembersInjector<NavigatorListAFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListAFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListAFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListAFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListAFragment instance) {
    // Gets a value from the provider on every call and assigns it to the inherited mPresenter
    // field.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
