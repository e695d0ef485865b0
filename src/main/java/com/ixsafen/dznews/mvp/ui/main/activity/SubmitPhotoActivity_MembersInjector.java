/*
 * Sets the presenter of a SubmitPhotoActivity from a Dagger provider and hands the field write to
 * the base activity's injector. injectMembers runs when the component's inject is called from
 * setupActivityComponent.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitPhotoActivity_MembersInjector implements MembersInjector<SubmitPhotoActivity> {
  private final Provider<UploadContentPresenter> mPresenterProvider;

  public SubmitPhotoActivity_MembersInjector(
      Provider<UploadContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitPhotoActivity> create(
      Provider<UploadContentPresenter> mPresenterProvider) {
    return new SubmitPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitPhotoActivity instance) {
    // Asks the provider on every call, so whether two activities share one presenter depends on
    // the provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
