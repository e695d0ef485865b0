/*
 * Dagger Factory that builds ThemeDetailPresenter from five providers, one per constructor
 * parameter. The providers are stored when the factory is made. Each get call asks every provider
 * for a value and passes them in the constructor's order: model, view, error handler, application,
 * app manager. The factory keeps no instance, so every get returns a new presenter. create is a
 * static shortcut to the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ThemeDetailPresenter_Factory implements Factory<ThemeDetailPresenter> {
  private final Provider<ThemeDetailContract.Model> modelProvider;

  private final Provider<ThemeDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ThemeDetailPresenter_Factory(Provider<ThemeDetailContract.Model> modelProvider,
      Provider<ThemeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ThemeDetailPresenter get() {
    // Provider values are read at each call rather than when the factory is built, so each
    // presenter receives whatever the providers supply at that moment.
    return new ThemeDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static ThemeDetailPresenter_Factory create(
      Provider<ThemeDetailContract.Model> modelProvider,
      Provider<ThemeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ThemeDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
