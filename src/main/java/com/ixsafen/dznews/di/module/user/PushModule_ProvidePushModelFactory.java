/*
 * Turns a Provider of PushModel into a Factory of PushContract.Model. get() fetches a model and
 * runs it through PushModule.providePushModel, which returns it unchanged. It then throws a
 * NullPointerException if that result is null.
 */
package com.ixsafen.dznews.di.module.user;

import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.data.user.PushModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvidePushModelFactory implements Factory<PushContract.Model> {
  private final PushModule module;

  private final Provider<PushModel> modelProvider;

  public PushModule_ProvidePushModelFactory(PushModule module, Provider<PushModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PushContract.Model get() {
    return Preconditions.checkNotNull(module.providePushModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PushModule_ProvidePushModelFactory create(PushModule module, Provider<PushModel> modelProvider) {
    return new PushModule_ProvidePushModelFactory(module, modelProvider);
  }

  /**
   * Same steps as get(), for a caller that already holds both the module and a model, so no
   * provider is involved.
   */
  public static PushContract.Model proxyProvidePushModel(PushModule instance, PushModel model) {
    return Preconditions.checkNotNull(instance.providePushModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
