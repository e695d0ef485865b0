/*
 * Dagger members injector that gives a SubmitContactActivity its presenter by delegating to the
 * base activity's injection helper.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitContactActivity_MembersInjector implements MembersInjector<SubmitContactActivity> {
  /**
   * A provider is kept instead of a presenter, so each injection obtains one at call time.
   */
  private final Provider<UploadContentPresenter> mPresenterProvider;

  public SubmitContactActivity_MembersInjector(Provider<UploadContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitContactActivity> create(Provider<UploadContentPresenter> mPresenterProvider) {
    return new SubmitContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitContactActivity instance) {
    // Whether this yields a shared or a new presenter depends on the scope of the binding behind
    // the provider.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
