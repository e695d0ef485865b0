/*
 * Supplies TabMixHomePresenter instances to Dagger. The five providers are captured at
 * construction and read only inside get(). get() passes them to a new presenter in the order
 * model, view, error handler, application, app manager. No presenter is remembered between calls,
 * so each get() returns a new object built from fresh provider lookups. create() is a static
 * wrapper around the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabMixHomePresenter_Factory implements Factory<TabMixHomePresenter> {
  /**
   * Each field holds a provider, not a value, so the actual dependency is fetched every time get()
   * builds a presenter.
   */
  private final Provider<TabMixHomeContract.Model> modelProvider;

  private final Provider<TabMixHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabMixHomePresenter_Factory(
      Provider<TabMixHomeContract.Model> modelProvider,
      Provider<TabMixHomeContract.View> rootViewProvider,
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
  public TabMixHomePresenter get() {
    // The argument order matches the TabMixHomePresenter constructor; swapping two same-typed
    // providers here would not produce a compile error.
    return new TabMixHomePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Forwards the five providers straight to the constructor, without checks, so a null provider
   * only fails later inside get().
   */
  public static TabMixHomePresenter_Factory create(
      Provider<TabMixHomeContract.Model> modelProvider,
      Provider<TabMixHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabMixHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
