/*
 * Supplies BlockTopMoreListContract.View by delegating each get() to
 * BlockTopMoreListModule.provideBlockTopMoreListView, holding the module as its only field. create
 * wraps a module for the component graph. The static proxy runs the same checked call on an
 * explicit module instance.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory implements Factory<BlockTopMoreListContract.View> {
  private final BlockTopMoreListModule module;

  public BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory(BlockTopMoreListModule module) {
    this.module = module;
  }

  @Override
  public BlockTopMoreListContract.View get() {
    // The module's view is returned unchanged unless it is null, in which case
    // NullPointerException is thrown with the message below.
    return Preconditions.checkNotNull(
        module.provideBlockTopMoreListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory create(
      BlockTopMoreListModule module) {
    return new BlockTopMoreListModule_ProvideBlockTopMoreListViewFactory(module);
  }

  public static BlockTopMoreListContract.View proxyProvideBlockTopMoreListView(
      BlockTopMoreListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBlockTopMoreListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
