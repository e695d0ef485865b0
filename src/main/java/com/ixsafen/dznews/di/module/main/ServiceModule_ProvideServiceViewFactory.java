/*
 * Exposes ServiceModule's stored view as a Factory; get and the static proxy both call
 * provideServiceView and reject null through checkNotNull with a fixed message.
 */
package com.ixsafen.dznews.di.module.main;

import com.ixsafen.dznews.mvp.contract.main.ServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideServiceViewFactory implements Factory<ServiceContract.View> {
  private final ServiceModule module;

  public ServiceModule_ProvideServiceViewFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ServiceContract.View get() {
    return Preconditions.checkNotNull(module.provideServiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideServiceViewFactory create(ServiceModule module) {
    return new ServiceModule_ProvideServiceViewFactory(module);
  }

  /**
   * Lets a holder of the module fetch the view without constructing a factory.
   */
  public static ServiceContract.View proxyProvideServiceView(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideServiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
