/*
 * Injects an AreaCenterActivity's presenter. injectMembers takes an AreaCenterPresenter from the
 * stored provider and passes it to the base activity's injector, which sets the field. create is a
 * static factory around the same constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.AreaCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaCenterActivity_MembersInjector
    implements MembersInjector<AreaCenterActivity> {
  private final Provider<AreaCenterPresenter> mPresenterProvider;

  public AreaCenterActivity_MembersInjector(Provider<AreaCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AreaCenterActivity> create(
      Provider<AreaCenterPresenter> mPresenterProvider) {
    return new AreaCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AreaCenterActivity instance) {
    // Asks the provider on every call, so whether instances are shared depends on the provider.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
