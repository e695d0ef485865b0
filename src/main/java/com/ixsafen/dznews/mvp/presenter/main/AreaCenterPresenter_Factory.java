/*
 * Dagger Factory that builds AreaCenterPresenter from five Providers, one per constructor
 * argument, kept in the order the constructor takes them.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AreaCenterPresenter_Factory implements Factory<AreaCenterPresenter> {
  private final Provider<AreaCenterContract.Model> modelProvider;

  private final Provider<AreaCenterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public AreaCenterPresenter_Factory(Provider<AreaCenterContract.Model> modelProvider, Provider<AreaCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public AreaCenterPresenter get() {
    // Every call asks each provider again and constructs a new presenter, since the factory keeps
    // no instance. The arguments must stay in the constructor's order: model, view, error handler,
    // application, app manager.
    return new AreaCenterPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get(),
        mApplicationProvider.get(), mAppManagerProvider.get());
  }

  public static AreaCenterPresenter_Factory create(Provider<AreaCenterContract.Model> modelProvider,
      Provider<AreaCenterContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<AppManager> mAppManagerProvider) {
    // Does the same as the constructor, offered as a static entry point.
    return new AreaCenterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
        mAppManagerProvider);
  }
}
