/*
 * Dagger Factory for RegisterPresenter that stores five Providers matching the presenter's
 * constructor parameters. Its constructor and static create only store them. Each get() reads
 * every provider in parameter order and returns a new presenter, with no caching in this class.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * Final and assigned once from the constructor, so the factory keeps the same providers for its
   * whole life.
   */
  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public RegisterPresenter_Factory(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Calls all five providers on every invocation, model first and AppManager last, and passes
   * their values straight to the presenter's constructor.
   */
  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it returns a new factory
   * each time.
   */
  public static RegisterPresenter_Factory create(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new RegisterPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
