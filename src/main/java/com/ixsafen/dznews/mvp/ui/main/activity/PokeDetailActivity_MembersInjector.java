/*
 * Supplies the presenter for a PokeDetailActivity. injectMembers takes a presenter from the
 * provider on each call and stores it through the base activity's injector, which sets the
 * mPresenter field that initData uses.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PokeDetailActivity_MembersInjector implements MembersInjector<PokeDetailActivity> {

  private final Provider<UploadContentPresenter> mPresenterProvider;

  public PokeDetailActivity_MembersInjector(Provider<UploadContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PokeDetailActivity> create(
      Provider<UploadContentPresenter> mPresenterProvider) {
    // Static factory that does the same as calling the constructor.
    return new PokeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PokeDetailActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
