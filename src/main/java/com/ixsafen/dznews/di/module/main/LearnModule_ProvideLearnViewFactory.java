/*
 * Wraps LearnModule's stored view in a Factory; get and the static proxy return it only after
 * checkNotNull confirms it is not null.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.LearnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnModule_ProvideLearnViewFactory implements Factory<LearnContract.View> {
  private final LearnModule module;

  public LearnModule_ProvideLearnViewFactory(LearnModule module) {
    this.module = module;
  }

  @Override
  public LearnContract.View get() {
    // The check makes a module built with a null view fail at injection time.
    return Preconditions.checkNotNull(module.provideLearnView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LearnModule_ProvideLearnViewFactory create(LearnModule module) {
    return new LearnModule_ProvideLearnViewFactory(module);
  }

  /**
   * Bypasses the factory object, for code that already owns the LearnModule.
   */
  public static LearnContract.View proxyProvideLearnView(LearnModule instance) {
    return Preconditions.checkNotNull(instance.provideLearnView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
