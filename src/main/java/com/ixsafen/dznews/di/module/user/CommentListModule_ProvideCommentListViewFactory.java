/*
 * Supplies the CommentListContract.View held by a CommentListModule to Dagger, either through a
 * Factory whose get() asks the module on each call or through a static proxy given a module
 * directly; both paths reject a null result.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentListModule_ProvideCommentListViewFactory implements Factory<CommentListContract.View> {
  private final CommentListModule module;

  public CommentListModule_ProvideCommentListViewFactory(CommentListModule module) {
    this.module = module;
  }

  @Override
  public CommentListContract.View get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(module.provideCommentListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentListModule_ProvideCommentListViewFactory create(CommentListModule module) {
    return new CommentListModule_ProvideCommentListViewFactory(module);
  }

  public static CommentListContract.View proxyProvideCommentListView(CommentListModule instance) {
    return Preconditions.checkNotNull(instance.provideCommentListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
