/*
 * Turns CommentListModule's model binding into a Dagger Factory: get() asks modelProvider for a
 * CommentListModel, passes it through provideCommentListModel and rejects a null result.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.data.user.CommentListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentListModule_ProvideCommentListModelFactory implements Factory<CommentListContract.Model> {
  private final CommentListModule module;

  private final Provider<CommentListModel> modelProvider;

  public CommentListModule_ProvideCommentListModelFactory(CommentListModule module, Provider<CommentListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here; each call goes back to modelProvider, so sharing one model depends on
   * that provider. A null from the module ends in a NullPointerException with the message below.
   */
  @Override
  public CommentListContract.Model get() {
    return Preconditions.checkNotNull(module.provideCommentListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentListModule_ProvideCommentListModelFactory create(CommentListModule module, Provider<CommentListModel> modelProvider) {
    return new CommentListModule_ProvideCommentListModelFactory(module, modelProvider);
  }

  /**
   * Runs the same null check as get() for a caller that already holds a CommentListModel and needs
   * no Provider.
   */
  public static CommentListContract.Model proxyProvideCommentListModel(CommentListModule instance, CommentListModel model) {
    return Preconditions.checkNotNull(instance.provideCommentListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
