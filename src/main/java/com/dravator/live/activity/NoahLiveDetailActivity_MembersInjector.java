/*
 * Dagger members injector for NoahLiveDetailActivity. create and the constructor both just keep
 * the presenter provider. injectMembers asks that provider for a presenter each time it runs.
 */
package com.dravator.live.activity;

import com.dravator.live.presenter.NoahLiveDetailPresenter;
import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoahLiveDetailActivity_MembersInjector implements MembersInjector<NoahLiveDetailActivity> {
  private final Provider<NoahLiveDetailPresenter> mPresenterProvider;

  public NoahLiveDetailActivity_MembersInjector(Provider<NoahLiveDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoahLiveDetailActivity> create(
      Provider<NoahLiveDetailPresenter> mPresenterProvider) {
    return new NoahLiveDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoahLiveDetailActivity instance) {
    // The presenter is handed to the base activity's injector, which assigns the field declared in
    // the HBaseActivity hierarchy.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
