/*
 * Turns ServiceModule's model binding into a Factory: get resolves a ServiceModel through
 * modelProvider, passes it to provideServiceModel and throws NullPointerException on a null
 * result. create wires a module and provider together, and the static proxy does the module call
 * and check for a model given directly.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.data.main.ServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceModelFactory implements Factory<ServiceContract.Model> {
  private final ServiceModule module;

  /**
   * Consulted on every get, so model reuse follows this provider's scoping.
   */
  private final Provider<ServiceModel> modelProvider;

  public ServiceModule_ProvideServiceModelFactory(ServiceModule module, Provider<ServiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceContract.Model get() {
    return Preconditions.checkNotNull(module.provideServiceModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideServiceModelFactory create(ServiceModule module, Provider<ServiceModel> modelProvider) {
    return new ServiceModule_ProvideServiceModelFactory(module, modelProvider);
  }

  public static ServiceContract.Model proxyProvideServiceModel(ServiceModule instance, ServiceModel model) {
    return Preconditions.checkNotNull(instance.provideServiceModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
