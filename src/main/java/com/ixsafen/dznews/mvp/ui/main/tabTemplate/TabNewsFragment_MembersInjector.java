/*
 * Supplies the news tab's presenter. The constructor and create only keep the provider.
 * injectMembers asks the provider for a TabNewsPresenter on each call and passes it to the base
 * fragment injector, which stores it as the fragment's mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.TabNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabNewsFragment_MembersInjector implements MembersInjector<TabNewsFragment> {
  private final Provider<TabNewsPresenter> mPresenterProvider;

  public TabNewsFragment_MembersInjector(Provider<TabNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabNewsFragment> create(
      Provider<TabNewsPresenter> mPresenterProvider) {
    return new TabNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabNewsFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
