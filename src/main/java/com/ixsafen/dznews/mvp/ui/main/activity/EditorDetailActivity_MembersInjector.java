/*
 * Injects an EditorDetailActivity by fetching an UploadContentPresenter from the held provider and
 * passing it to the base activity's presenter setter; create is a static factory returning a new
 * injector over the given provider.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorDetailActivity_MembersInjector
    implements MembersInjector<EditorDetailActivity> {
  private final Provider<UploadContentPresenter> mPresenterProvider;

  public EditorDetailActivity_MembersInjector(
      Provider<UploadContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditorDetailActivity> create(
      Provider<UploadContentPresenter> mPresenterProvider) {
    return new EditorDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditorDetailActivity instance) {
    // The provider is queried anew on each injection.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
