/*
 * Dagger Factory for ThemeMoreListPresenter holding one provider per constructor parameter. get
 * asks each provider for a value and calls the constructor in its parameter order: model, view,
 * error handler, application, app manager. Nothing is cached here, so each get yields a fresh
 * presenter built from the providers' current values. The static create method only forwards to
 * the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.ThemeMoreListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeMoreListPresenter_Factory implements Factory<ThemeMoreListPresenter> {
  private final Provider<ThemeMoreListContract.Model> modelProvider;

  private final Provider<ThemeMoreListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ThemeMoreListPresenter_Factory(Provider<ThemeMoreListContract.Model> modelProvider,
      Provider<ThemeMoreListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ThemeMoreListPresenter get() {
    // Argument order must match the presenter constructor, because its last three parameters have
    // distinct types but the model and view slots are both contract types.
    return new ThemeMoreListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static ThemeMoreListPresenter_Factory create(
      Provider<ThemeMoreListContract.Model> modelProvider,
      Provider<ThemeMoreListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ThemeMoreListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
