/*
 * Injects MainActivity's presenter: injectMembers takes a HomePresenter from the provider and sets
 * it through the base activity's injector.
 */
package com.ixsafen.dznews.mvp.ui;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call gets a presenter from the provider; whether it is new or shared depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
