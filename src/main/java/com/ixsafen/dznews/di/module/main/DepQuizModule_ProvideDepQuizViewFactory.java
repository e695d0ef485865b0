/*
 * Supplies DepQuizContract.View by invoking DepQuizModule.provideDepQuizView on each get(),
 * keeping only the module. create wraps the module, and the static proxy performs the same checked
 * call directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepQuizModule_ProvideDepQuizViewFactory implements Factory<DepQuizContract.View> {
  private final DepQuizModule module;

  public DepQuizModule_ProvideDepQuizViewFactory(DepQuizModule module) {
    this.module = module;
  }

  @Override
  public DepQuizContract.View get() {
    // Throws NullPointerException with this message if the module gives back null for the view.
    return Preconditions.checkNotNull(
        module.provideDepQuizView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DepQuizModule_ProvideDepQuizViewFactory create(DepQuizModule module) {
    return new DepQuizModule_ProvideDepQuizViewFactory(module);
  }

  public static DepQuizContract.View proxyProvideDepQuizView(DepQuizModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDepQuizView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
