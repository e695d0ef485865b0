/*
 * Supplies DepQuizContract.Model to Dagger. get() takes a DepQuizModel from modelProvider, passes
 * it to DepQuizModule.provideDepQuizModel, and returns the result once it passes a null check.
 * create builds the factory the component uses. proxyProvideDepQuizModel runs the same module
 * method on a given model without going through a Provider.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.data.main.DepQuizModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepQuizModule_ProvideDepQuizModelFactory implements Factory<DepQuizContract.Model> {
  private final DepQuizModule module;

  private final Provider<DepQuizModel> modelProvider;

  public DepQuizModule_ProvideDepQuizModelFactory(
      DepQuizModule module, Provider<DepQuizModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepQuizContract.Model get() {
    // modelProvider is queried on each call, so reuse of the model is decided there. A null return
    // becomes NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDepQuizModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DepQuizModule_ProvideDepQuizModelFactory create(
      DepQuizModule module, Provider<DepQuizModel> modelProvider) {
    return new DepQuizModule_ProvideDepQuizModelFactory(module, modelProvider);
  }

  public static DepQuizContract.Model proxyProvideDepQuizModel(
      DepQuizModule instance, DepQuizModel model) {
    return Preconditions.checkNotNull(
        instance.provideDepQuizModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
