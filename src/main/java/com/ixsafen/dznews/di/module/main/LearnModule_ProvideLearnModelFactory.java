/*
 * Adapts LearnModule's model binding to the Factory interface. get first asks modelProvider for a
 * LearnModel, then passes it to provideLearnModel and null-checks what comes back; create builds
 * the factory from the module and provider, and the static proxy does the same check for a model
 * already in hand.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.LearnContract;
import com.ixsafen.dznews.mvp.model.data.main.LearnModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearnModule_ProvideLearnModelFactory implements Factory<LearnContract.Model> {
  private final LearnModule module;

  private final Provider<LearnModel> modelProvider;

  public LearnModule_ProvideLearnModelFactory(LearnModule module, Provider<LearnModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LearnContract.Model get() {
    // A null from the module raises NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(module.provideLearnModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LearnModule_ProvideLearnModelFactory create(LearnModule module, Provider<LearnModel> modelProvider) {
    return new LearnModule_ProvideLearnModelFactory(module, modelProvider);
  }

  public static LearnContract.Model proxyProvideLearnModel(LearnModule instance, LearnModel model) {
    return Preconditions.checkNotNull(instance.provideLearnModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
