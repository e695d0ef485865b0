/*
 * Injects a TabDepFragment by taking a presenter from the provider and storing it in the
 * fragment's base-class presenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabDepPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabDepFragment_MembersInjector implements MembersInjector<TabDepFragment> {
  private final Provider<TabDepPresenter> mPresenterProvider;

  public TabDepFragment_MembersInjector(Provider<TabDepPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabDepFragment> create(
      Provider<TabDepPresenter> mPresenterProvider) {
    return new TabDepFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabDepFragment instance) {
    // Calls get on each injection, so the provider decides whether instances are shared.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
