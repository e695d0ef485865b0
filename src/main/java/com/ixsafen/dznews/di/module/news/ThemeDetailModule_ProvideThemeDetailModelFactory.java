/*
 * Supplies ThemeDetailContract.Model by reading a ThemeDetailModel from modelProvider and passing
 * it to ThemeDetailModule.provideThemeDetailModel, which returns its argument unchanged. The
 * factory holds only the module and the provider, so each get call reads the provider again. The
 * static proxy does the same module call with a model the caller supplies.
 */
package com.ixsafen.dznews.di.module.news;

import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;
import com.ixsafen.dznews.mvp.model.data.news.ThemeDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeDetailModule_ProvideThemeDetailModelFactory implements Factory<ThemeDetailContract.Model> {
  private final ThemeDetailModule module;

  private final Provider<ThemeDetailModel> modelProvider;

  public ThemeDetailModule_ProvideThemeDetailModelFactory(ThemeDetailModule module,
      Provider<ThemeDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ThemeDetailContract.Model get() {
    // Since the module returns its input, this throws NullPointerException exactly when
    // modelProvider yields null.
    return Preconditions.checkNotNull(module.provideThemeDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThemeDetailModule_ProvideThemeDetailModelFactory create(ThemeDetailModule module,
      Provider<ThemeDetailModel> modelProvider) {
    return new ThemeDetailModule_ProvideThemeDetailModelFactory(module, modelProvider);
  }

  public static ThemeDetailContract.Model proxyProvideThemeDetailModel(ThemeDetailModule instance,
      ThemeDetailModel model) {
    return Preconditions.checkNotNull(instance.provideThemeDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
