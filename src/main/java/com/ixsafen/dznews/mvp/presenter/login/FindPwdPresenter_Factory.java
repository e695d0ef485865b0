/*
 * Dagger Factory that builds a FindPwdPresenter from five Providers, one for each constructor
 * parameter, in the constructor's order. The constructor and create only store the providers. Each
 * get() pulls a value from every provider and builds a new presenter, and the factory keeps no
 * instance between calls.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPwdPresenter_Factory implements Factory<FindPwdPresenter> {
  /**
   * Each provider field is final and is set once from the constructor; the class never replaces
   * it.
   */
  private final Provider<FindPwdContract.Model> modelProvider;

  private final Provider<FindPwdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public FindPwdPresenter_Factory(
      Provider<FindPwdContract.Model> modelProvider,
      Provider<FindPwdContract.View> rootViewProvider,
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
   * Queries the providers in order (model, view, handler, Application, AppManager) on every call,
   * so two calls return two distinct presenters.
   */
  @Override
  public FindPwdPresenter get() {
    return new FindPwdPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static form of the constructor; it takes the same five providers in the same order and wraps
   * them without extra checks.
   */
  public static FindPwdPresenter_Factory create(
      Provider<FindPwdContract.Model> modelProvider,
      Provider<FindPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new FindPwdPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
