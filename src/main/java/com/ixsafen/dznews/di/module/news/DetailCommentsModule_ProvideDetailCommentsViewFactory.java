/*
 * Hands the comments View contract from DetailCommentsModule to a Dagger graph. Get and the static
 * proxy both call provideDetailCommentsView with no other inputs, and create simply wraps the
 * constructor.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailCommentsModule_ProvideDetailCommentsViewFactory implements Factory<DetailCommentsContract.View> {
  private final DetailCommentsModule module;

  public DetailCommentsModule_ProvideDetailCommentsViewFactory(DetailCommentsModule module) {
    this.module = module;
  }

  @Override
  public DetailCommentsContract.View get() {
    // Nothing is cached here, so every call reaches the module, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDetailCommentsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetailCommentsModule_ProvideDetailCommentsViewFactory create(
      DetailCommentsModule module) {
    return new DetailCommentsModule_ProvideDetailCommentsViewFactory(module);
  }

  public static DetailCommentsContract.View proxyProvideDetailCommentsView(
      DetailCommentsModule instance) {
    return Preconditions.checkNotNull(instance.provideDetailCommentsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
