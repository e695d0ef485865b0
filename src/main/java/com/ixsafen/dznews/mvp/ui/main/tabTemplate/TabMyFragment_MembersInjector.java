/*
 * Supplies the fragment's presenter. The constructor and create only keep the provider.
 * injectMembers asks the provider for a UserInfoPresenter on each call and hands it to the base
 * fragment injector, which stores it as the fragment's mPresenter.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMyFragment_MembersInjector implements MembersInjector<TabMyFragment> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public TabMyFragment_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMyFragment> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new TabMyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMyFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
