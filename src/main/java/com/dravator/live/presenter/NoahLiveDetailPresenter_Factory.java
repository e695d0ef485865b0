/*
 * Dagger factory for NoahLiveDetailPresenter that keeps five providers: the detail contract's
 * model and view, the RxErrorHandler, the Application and the AppManager. The constructor and the
 * static create method only store them, and nothing is resolved until get() is called.
 */
package com.dravator.live.presenter;

import android.app.Application;

import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoahLiveDetailPresenter_Factory implements Factory<NoahLiveDetailPresenter> {
  private final Provider<NoahLiveDetailContract.Model> modelProvider;

  private final Provider<NoahLiveDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public NoahLiveDetailPresenter_Factory(
      Provider<NoahLiveDetailContract.Model> modelProvider,
      Provider<NoahLiveDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NoahLiveDetailPresenter get() {
    return new NoahLiveDetailPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static NoahLiveDetailPresenter_Factory create(
      Provider<NoahLiveDetailContract.Model> modelProvider,
      Provider<NoahLiveDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new NoahLiveDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
