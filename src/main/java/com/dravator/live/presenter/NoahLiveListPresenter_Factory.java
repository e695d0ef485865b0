/*
 * Dagger factory for NoahLiveListPresenter holding providers for the list contract's model and
 * view, the RxErrorHandler, the Application and the AppManager. The constructor or create only
 * stores them, and the providers are queried only in get().
 */
package com.dravator.live.presenter;

import android.app.Application;

import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoahLiveListPresenter_Factory implements Factory<NoahLiveListPresenter> {
  private final Provider<NoahLiveListContract.Model> modelProvider;

  private final Provider<NoahLiveListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public NoahLiveListPresenter_Factory(
      Provider<NoahLiveListContract.Model> modelProvider,
      Provider<NoahLiveListContract.View> rootViewProvider,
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
  public NoahLiveListPresenter get() {
    return new NoahLiveListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static NoahLiveListPresenter_Factory create(
      Provider<NoahLiveListContract.Model> modelProvider,
      Provider<NoahLiveListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new NoahLiveListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
