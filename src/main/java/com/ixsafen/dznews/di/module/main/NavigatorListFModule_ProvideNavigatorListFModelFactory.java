/*
 * Connects NavigatorListFModule's model binding to the Factory interface. get calls
 * modelProvider.get first, then provideNavigatorListFModel, then null-checks the result; create
 * wires a module and provider into a new factory, and the static proxy runs the same module call
 * and check on a model supplied directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListFModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorListFModule_ProvideNavigatorListFModelFactory implements Factory<NavigatorListFContract.Model> {
  private final NavigatorListFModule module;

  /**
   * The factory keeps no instance itself, so each get returns whatever this provider yields.
   */
  private final Provider<NavigatorListFModel> modelProvider;

  public NavigatorListFModule_ProvideNavigatorListFModelFactory(NavigatorListFModule module, Provider<NavigatorListFModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NavigatorListFContract.Model get() {
    // A null here throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.provideNavigatorListFModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorListFModule_ProvideNavigatorListFModelFactory create(NavigatorListFModule module, Provider<NavigatorListFModel> modelProvider) {
    return new NavigatorListFModule_ProvideNavigatorListFModelFactory(module, modelProvider);
  }

  public static NavigatorListFContract.Model proxyProvideNavigatorListFModel(NavigatorListFModule instance, NavigatorListFModel model) {
    return Preconditions.checkNotNull(instance.provideNavigatorListFModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
