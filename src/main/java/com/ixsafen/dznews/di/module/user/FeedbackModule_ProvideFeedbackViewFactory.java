/*
 * Exposes the view stored in a FeedbackModule as a Dagger Factory. get() returns
 * module.provideFeedbackView() and throws a NullPointerException if the module was built with a
 * null view.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackViewFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    return Preconditions.checkNotNull(module.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedbackModule_ProvideFeedbackViewFactory create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackViewFactory(module);
  }

  /**
   * For callers that hold a module instance but no factory. It applies the same null check as
   * get().
   */
  public static FeedbackContract.View proxyProvideFeedbackView(FeedbackModule instance) {
    return Preconditions.checkNotNull(instance.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
