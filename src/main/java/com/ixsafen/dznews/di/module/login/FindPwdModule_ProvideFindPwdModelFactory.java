/*
 * Supplies FindPwdContract.Model to Dagger. Each get() pulls a FindPwdModel from its provider and
 * passes it to FindPwdModule.provideFindPwdModel, then returns the result once it passes a null
 * check. create builds the factory that a component holds, and proxyProvideFindPwdModel makes the
 * same module call with a ready model and no Provider.
 */
package com.ixsafen.dznews.di.module.login;

import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.data.login.FindPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindPwdModule_ProvideFindPwdModelFactory implements Factory<FindPwdContract.Model> {
  private final FindPwdModule module;

  private final Provider<FindPwdModel> modelProvider;

  public FindPwdModule_ProvideFindPwdModelFactory(
      FindPwdModule module, Provider<FindPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FindPwdContract.Model get() {
    // modelProvider.get() runs on every call, so that provider decides whether the model is
    // reused. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFindPwdModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FindPwdModule_ProvideFindPwdModelFactory create(
      FindPwdModule module, Provider<FindPwdModel> modelProvider) {
    return new FindPwdModule_ProvideFindPwdModelFactory(module, modelProvider);
  }

  public static FindPwdContract.Model proxyProvideFindPwdModel(
      FindPwdModule instance, FindPwdModel model) {
    return Preconditions.checkNotNull(
        instance.provideFindPwdModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
