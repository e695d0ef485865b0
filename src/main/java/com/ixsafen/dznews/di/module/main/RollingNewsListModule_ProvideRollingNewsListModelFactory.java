/*
 * Links RollingNewsListModule's model binding to the Factory interface. get asks modelProvider for
 * a RollingNewsListModel, hands it to provideRollingNewsListModel and throws NullPointerException
 * if that returns null; create constructs the factory from a module and provider, and the static
 * proxy applies the same call and check to a model the caller already has.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.data.main.RollingNewsListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RollingNewsListModule_ProvideRollingNewsListModelFactory implements Factory<RollingNewsListContract.Model> {
  private final RollingNewsListModule module;

  /**
   * The factory itself caches nothing, so reuse of the model across get calls follows this
   * provider.
   */
  private final Provider<RollingNewsListModel> modelProvider;

  public RollingNewsListModule_ProvideRollingNewsListModelFactory(RollingNewsListModule module, Provider<RollingNewsListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RollingNewsListContract.Model get() {
    return Preconditions.checkNotNull(module.provideRollingNewsListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RollingNewsListModule_ProvideRollingNewsListModelFactory create(RollingNewsListModule module, Provider<RollingNewsListModel> modelProvider) {
    return new RollingNewsListModule_ProvideRollingNewsListModelFactory(module, modelProvider);
  }

  public static RollingNewsListContract.Model proxyProvideRollingNewsListModel(RollingNewsListModule instance, RollingNewsListModel model) {
    return Preconditions.checkNotNull(instance.provideRollingNewsListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
