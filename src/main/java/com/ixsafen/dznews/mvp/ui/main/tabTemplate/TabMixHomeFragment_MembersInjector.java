/*
 * Injects the presenter into TabMixHomeFragment. It holds a presenter provider, and injectMembers
 * takes one presenter from it and stores it through HBaseFragment's injectMPresenter. This is how
 * mPresenter becomes set when setupFragmentComponent injects the fragment.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabMixHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMixHomeFragment_MembersInjector
    implements MembersInjector<TabMixHomeFragment> {
  private final Provider<TabMixHomePresenter> mPresenterProvider;

  public TabMixHomeFragment_MembersInjector(Provider<TabMixHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMixHomeFragment> create(
      Provider<TabMixHomePresenter> mPresenterProvider) {
    return new TabMixHomeFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call asks the provider again, so whether fragments share a presenter depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(TabMixHomeFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
