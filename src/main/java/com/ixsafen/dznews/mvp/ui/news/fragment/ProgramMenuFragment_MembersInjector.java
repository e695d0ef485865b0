/*
 * Injects ProgramMenuFragment's presenter. Each injectMembers call takes a LiveDetailPresenter
 * from the provider and sets it through the base fragment's injector; the component built in
 * setupFragmentComponent uses it.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.LiveDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramMenuFragment_MembersInjector
    implements MembersInjector<ProgramMenuFragment> {
  private final Provider<LiveDetailPresenter> mPresenterProvider;

  public ProgramMenuFragment_MembersInjector(Provider<LiveDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProgramMenuFragment> create(
      Provider<LiveDetailPresenter> mPresenterProvider) {
    return new ProgramMenuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProgramMenuFragment instance) {
    // The presenter must be set before initData, since initData calls mPresenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
