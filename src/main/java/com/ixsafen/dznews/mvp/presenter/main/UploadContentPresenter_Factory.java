/*
 * Builds UploadContentPresenter instances for Dagger from five Providers, one per constructor
 * argument. get asks every provider for a value and constructs a new presenter on each call, so no
 * presenter is kept here. create is a static form of the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadContentPresenter_Factory implements Factory<UploadContentPresenter> {
  private final Provider<UploadContentContract.Model> modelProvider;

  private final Provider<UploadContentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public UploadContentPresenter_Factory(
      Provider<UploadContentContract.Model> modelProvider,
      Provider<UploadContentContract.View> rootViewProvider,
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
  public UploadContentPresenter get() {
    // Provider values are passed in the constructor's order: model, view, error handler,
    // application, app manager.
    return new UploadContentPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static UploadContentPresenter_Factory create(
      Provider<UploadContentContract.Model> modelProvider,
      Provider<UploadContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each call returns a new factory that holds only the given providers.
    return new UploadContentPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
