/*
 * Supplies TabInfoFlowPresenter instances to Dagger from five stored providers. get() pulls a
 * value from each one, in the order model, view, error handler, application, app manager, and
 * passes them to the presenter's constructor. No instance is kept, so each get() produces a
 * separate presenter and repeats every provider lookup. The static create() method is an
 * alternative to calling the constructor directly.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabInfoFlowPresenter_Factory implements Factory<TabInfoFlowPresenter> {
  /**
   * Providers are stored rather than values, so no dependency is resolved until a presenter is
   * actually requested through get().
   */
  private final Provider<TabInfoFlowContract.Model> modelProvider;

  private final Provider<TabInfoFlowContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabInfoFlowPresenter_Factory(
      Provider<TabInfoFlowContract.Model> modelProvider,
      Provider<TabInfoFlowContract.View> rootViewProvider,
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
  public TabInfoFlowPresenter get() {
    // The arguments must stay in the same order as the TabInfoFlowPresenter constructor; the error
    // handler, application and app manager are the three values it keeps in fields.
    return new TabInfoFlowPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only forwards its arguments to the constructor; it neither validates nor caches the providers.
   */
  public static TabInfoFlowPresenter_Factory create(
      Provider<TabInfoFlowContract.Model> modelProvider,
      Provider<TabInfoFlowContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabInfoFlowPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
