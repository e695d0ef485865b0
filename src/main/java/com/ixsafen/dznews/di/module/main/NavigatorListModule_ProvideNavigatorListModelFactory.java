/*
 * Bridges NavigatorListModule's model binding to the Factory interface. Each get obtains a
 * NavigatorListModel from modelProvider, passes it into provideNavigatorListModel and checks the
 * result against null; create builds the factory from a module and provider, while the static
 * proxy applies the module call and check to a model already in hand.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.data.main.NavigatorListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorListModule_ProvideNavigatorListModelFactory implements Factory<NavigatorListContract.Model> {
  private final NavigatorListModule module;

  /**
   * Sharing of NavigatorListModel across get calls depends on this provider's scoping.
   */
  private final Provider<NavigatorListModel> modelProvider;

  public NavigatorListModule_ProvideNavigatorListModelFactory(NavigatorListModule module, Provider<NavigatorListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NavigatorListContract.Model get() {
    return Preconditions.checkNotNull(module.provideNavigatorListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigatorListModule_ProvideNavigatorListModelFactory create(NavigatorListModule module, Provider<NavigatorListModel> modelProvider) {
    return new NavigatorListModule_ProvideNavigatorListModelFactory(module, modelProvider);
  }

  public static NavigatorListContract.Model proxyProvideNavigatorListModel(NavigatorListModule instance, NavigatorListModel model) {
    return Preconditions.checkNotNull(instance.provideNavigatorListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
