/*
 * Implements Dagger's MembersInjector for TabServiceFragment. It holds a ServicePresenter
 * provider, and injectMembers passes one instance from it to
 * HBaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter field.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.ServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabServiceFragment_MembersInjector implements MembersInjector<TabServiceFragment> {
  private final Provider<ServicePresenter> mPresenterProvider;

  public TabServiceFragment_MembersInjector(Provider<ServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabServiceFragment> create(Provider<ServicePresenter> mPresenterProvider) {
    return new TabServiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabServiceFragment instance) {
    // Each call asks the provider afresh, so presenter sharing across fragments follows the
    // provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
