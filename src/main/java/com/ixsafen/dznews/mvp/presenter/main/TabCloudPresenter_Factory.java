/*
 * Supplies TabCloudPresenter instances to Dagger through its Factory interface. The constructor
 * only stores five providers. Each get() call then asks every provider for a value and passes
 * them, in the order model, view, error handler, application, app manager, into a new presenter.
 * Nothing is cached in this class, so two get() calls build two presenters and query every
 * provider twice. create() is a static shortcut for the constructor.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabCloudPresenter_Factory implements Factory<TabCloudPresenter> {
  /**
   * Providers are kept instead of resolved values, so dependencies are looked up at each get()
   * rather than when the factory is built.
   */
  private final Provider<TabCloudContract.Model> modelProvider;

  private final Provider<TabCloudContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabCloudPresenter_Factory(
      Provider<TabCloudContract.Model> modelProvider,
      Provider<TabCloudContract.View> rootViewProvider,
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
  public TabCloudPresenter get() {
    // The argument order here must stay in step with the presenter constructor; swapping two
    // providers of the same type would not be caught by the compiler.
    return new TabCloudPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only forwards to the constructor and adds no checks, so a null provider shows up later as a
   * NullPointerException inside get().
   */
  public static TabCloudPresenter_Factory create(
      Provider<TabCloudContract.Model> modelProvider,
      Provider<TabCloudContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TabCloudPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
