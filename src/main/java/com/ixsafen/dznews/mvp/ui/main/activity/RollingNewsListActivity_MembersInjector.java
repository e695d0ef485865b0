/*
 * Dagger members injector that gives a RollingNewsListActivity its presenter by delegating to the
 * base activity's injection helper.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.RollingNewsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollingNewsListActivity_MembersInjector implements MembersInjector<RollingNewsListActivity> {
  /**
   * A provider is kept instead of a presenter, so each injection obtains one at call time.
   */
  private final Provider<RollingNewsListPresenter> mPresenterProvider;

  public RollingNewsListActivity_MembersInjector(Provider<RollingNewsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RollingNewsListActivity> create(Provider<RollingNewsListPresenter> mPresenterProvider) {
    return new RollingNewsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RollingNewsListActivity instance) {
    // Whether this yields a shared or a new presenter depends on the scope of the binding behind
    // the provider.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
