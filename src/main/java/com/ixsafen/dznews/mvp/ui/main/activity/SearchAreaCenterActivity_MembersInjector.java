/*
 * Dagger members injector that gives a SearchAreaCenterActivity its presenter by delegating to the
 * base activity's injection helper.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.AreaCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAreaCenterActivity_MembersInjector implements MembersInjector<SearchAreaCenterActivity> {
  /**
   * A provider is kept instead of a presenter, so each injection obtains one at call time.
   */
  private final Provider<AreaCenterPresenter> mPresenterProvider;

  public SearchAreaCenterActivity_MembersInjector(Provider<AreaCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchAreaCenterActivity> create(Provider<AreaCenterPresenter> mPresenterProvider) {
    return new SearchAreaCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAreaCenterActivity instance) {
    // Whether this yields a shared or a new presenter depends on the scope of the binding behind
    // the provider.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
