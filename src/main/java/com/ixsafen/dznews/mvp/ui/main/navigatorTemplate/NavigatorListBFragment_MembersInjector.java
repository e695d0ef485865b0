package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects NavigatorListBFragment's presenter for Dagger. The provider is stored at construction,
 * and each injectMembers call pulls a presenter from it and sets it through the base fragment's
 * injector.
 */
public final class NavigatorListBFragment_MembersInjector implements MembersInjector<NavigatorListBFragment> {
  private final Provider<NavigatorListPresenter> mPresenterProvider;

  public NavigatorListBFragment_MembersInjector(Provider<NavigatorListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigatorListBFragment> create(
      Provider<NavigatorListPresenter> mPresenterProvider) {
    return new NavigatorListBFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigatorListBFragment instance) {
    // Calls the provider again on each injection and writes the result into the inherited
    // mPresenter field.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
