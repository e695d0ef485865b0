/*
 * Supplies ThemeMoreListContract.Model by taking a ThemeMoreListModel from modelProvider and
 * passing it to ThemeMoreListModule.provideThemeMoreListModel, which hands the same object back.
 * Get reads the provider on every call and stores no result. Create builds the factory from a
 * module and a provider, and the static proxy runs the module call on a model supplied directly.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.ThemeMoreListContract;
import com.ixsafen.dznews.mvp.model.data.news.ThemeMoreListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeMoreListModule_ProvideThemeMoreListModelFactory implements Factory<ThemeMoreListContract.Model> {
  private final ThemeMoreListModule module;

  private final Provider<ThemeMoreListModel> modelProvider;

  public ThemeMoreListModule_ProvideThemeMoreListModelFactory(ThemeMoreListModule module,
      Provider<ThemeMoreListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThemeMoreListContract.Model get() {
    // Because the module returns its argument, only a null from modelProvider makes this throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideThemeMoreListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThemeMoreListModule_ProvideThemeMoreListModelFactory create(
      ThemeMoreListModule module, Provider<ThemeMoreListModel> modelProvider) {
    return new ThemeMoreListModule_ProvideThemeMoreListModelFactory(module, modelProvider);
  }

  public static ThemeMoreListContract.Model proxyProvideThemeMoreListModel(
      ThemeMoreListModule instance, ThemeMoreListModel model) {
    return Preconditions.checkNotNull(instance.provideThemeMoreListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
