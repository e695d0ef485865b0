/*
 * Builds TabNewsPresenter instances for Dagger by pulling each constructor argument from its own
 * Provider. The providers are stored once at construction. Each get call asks all five of them
 * again and creates a new presenter, so the factory itself keeps no presenter between calls.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabNewsPresenter_Factory implements Factory<TabNewsPresenter> {
  private final Provider<TabNewsContract.Model> modelProvider;

  private final Provider<TabNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabNewsPresenter_Factory(
      Provider<TabNewsContract.Model> modelProvider,
      Provider<TabNewsContract.View> rootViewProvider,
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
  public TabNewsPresenter get() {
    // Arguments are passed in constructor order: model, view, error handler, application, app
    // manager.
    return new TabNewsPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static TabNewsPresenter_Factory create(
      Provider<TabNewsContract.Model> modelProvider,
      Provider<TabNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Static shortcut for the constructor, taking the same five providers in the same order.
    return new TabNewsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
