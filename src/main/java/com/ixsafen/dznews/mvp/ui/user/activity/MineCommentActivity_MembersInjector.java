/*
 * Supplies a MineCommentActivity's presenter: each injectMembers call takes a CommentListPresenter
 * from the provider and passes it to the base activity's presenter injector.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import com.dravator.xinhuasdk.base.activity.HBaseActivity_MembersInjector;
import com.ixsafen.dznews.mvp.presenter.user.CommentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCommentActivity_MembersInjector implements MembersInjector<MineCommentActivity> {
  private final Provider<CommentListPresenter> mPresenterProvider;

  public MineCommentActivity_MembersInjector(Provider<CommentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCommentActivity> create(
      Provider<CommentListPresenter> mPresenterProvider) {
    return new MineCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCommentActivity instance) {
    // get() runs once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
