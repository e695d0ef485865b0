/*
 * Injects a TabInfoFlowFragment by getting a presenter from the provider and placing it in the
 * fragment's inherited presenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabInfoFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabInfoFlowFragment_MembersInjector implements MembersInjector<TabInfoFlowFragment> {
  private final Provider<TabInfoFlowPresenter> mPresenterProvider;

  public TabInfoFlowFragment_MembersInjector(Provider<TabInfoFlowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabInfoFlowFragment> create(
      Provider<TabInfoFlowPresenter> mPresenterProvider) {
    return new TabInfoFlowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabInfoFlowFragment instance) {
    // The provider is queried once per injection, so each injected fragment gets whatever instance
    // it returns.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
