/*
 * Dagger Factory for WapDetailPresenter. It stores one provider for each constructor parameter.
 * get pulls a value from each and passes them in the constructor's order: model, view, error
 * handler, application, app manager. No instance is retained, so each get creates a new presenter.
 * create is a static equivalent of the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WapDetailPresenter_Factory implements Factory<WapDetailPresenter> {
  private final Provider<WapDetailContract.Model> modelProvider;

  private final Provider<WapDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public WapDetailPresenter_Factory(Provider<WapDetailContract.Model> modelProvider,
      Provider<WapDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WapDetailPresenter get() {
    // Values come from the providers at call time, one read each, matching the constructor's
    // parameter order.
    return new WapDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static WapDetailPresenter_Factory create(
      Provider<WapDetailContract.Model> modelProvider,
      Provider<WapDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new WapDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
