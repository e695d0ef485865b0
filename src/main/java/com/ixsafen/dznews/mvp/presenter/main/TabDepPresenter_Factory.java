/*
 * Supplies TabDepPresenter instances to Dagger by keeping five providers and resolving them only
 * when get() is called. Each get() builds a fresh presenter from the model, view, error handler,
 * application and app manager providers, in that order, which is the order TabDepPresenter's
 * constructor expects. This class keeps no instance between calls. The static create() method just
 * wraps the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabDepPresenter_Factory implements Factory<TabDepPresenter> {
  /**
   * Holding providers rather than values defers every lookup to get(), so each new presenter
   * receives whatever the providers return at that moment.
   */
  private final Provider<TabDepContract.Model> modelProvider;

  private final Provider<TabDepContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabDepPresenter_Factory(
      Provider<TabDepContract.Model> modelProvider,
      Provider<TabDepContract.View> rootViewProvider,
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
  public TabDepPresenter get() {
    // Every call constructs a new TabDepPresenter, so reuse of one instance has to come from
    // outside this class.
    return new TabDepPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static convenience that forwards all five providers unchanged, with no null checks of its own.
   */
  public static TabDepPresenter_Factory create(
      Provider<TabDepContract.Model> modelProvider,
      Provider<TabDepContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabDepPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
