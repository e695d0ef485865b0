/*
 * Supplies ColumnEditContract.View by calling ColumnEditModule.provideColumnEditView whenever
 * get() runs. Only the module is held. The static proxy makes the identical null-checked call on a
 * module passed as an argument.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColumnEditModule_ProvideColumnEditViewFactory
    implements Factory<ColumnEditContract.View> {
  private final ColumnEditModule module;

  public ColumnEditModule_ProvideColumnEditViewFactory(ColumnEditModule module) {
    this.module = module;
  }

  @Override
  public ColumnEditContract.View get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of returning it.
    return Preconditions.checkNotNull(
        module.provideColumnEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ColumnEditModule_ProvideColumnEditViewFactory create(ColumnEditModule module) {
    return new ColumnEditModule_ProvideColumnEditViewFactory(module);
  }

  public static ColumnEditContract.View proxyProvideColumnEditView(ColumnEditModule instance) {
    return Preconditions.checkNotNull(
        instance.provideColumnEditView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
