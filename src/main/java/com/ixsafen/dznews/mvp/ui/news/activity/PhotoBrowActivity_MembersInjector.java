/*
 * Supplies PhotoBrowActivity's presenter. A provider is held from construction, and on each
 * injectMembers call it is asked for a presenter that the base activity's injector stores.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.news.PhotoBrowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoBrowActivity_MembersInjector implements MembersInjector<PhotoBrowActivity> {
  private final Provider<PhotoBrowPresenter> mPresenterProvider;

  public PhotoBrowActivity_MembersInjector(Provider<PhotoBrowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoBrowActivity> create(
      Provider<PhotoBrowPresenter> mPresenterProvider) {
    return new PhotoBrowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoBrowActivity instance) {
    // The provider is called once per injection; the activity passed in must already exist.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
