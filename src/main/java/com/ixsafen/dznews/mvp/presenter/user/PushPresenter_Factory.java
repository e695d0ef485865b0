/*
 * Builds PushPresenter instances for dependency injection. It holds one javax.inject Provider per
 * constructor argument and calls each of them when get() runs.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.user.PushContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushPresenter_Factory implements Factory<PushPresenter> {
  /**
   * Providers are stored in the order of PushPresenter's constructor parameters, and get() passes
   * them back in that order.
   */
  private final Provider<PushContract.Model> modelProvider;

  private final Provider<PushContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public PushPresenter_Factory(Provider<PushContract.Model> modelProvider,
      Provider<PushContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PushPresenter get() {
    // Each call asks all five providers again and returns a new presenter; nothing is cached here,
    // so two calls give two presenters.
    return new PushPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static PushPresenter_Factory create(Provider<PushContract.Model> modelProvider,
      Provider<PushContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    // Static entry point equivalent to the constructor; it only stores the providers and calls
    // none of them, so no dependency is resolved until get().
    return new PushPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
