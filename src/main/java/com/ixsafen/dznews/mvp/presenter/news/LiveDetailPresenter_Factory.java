/*
 * Builds LiveDetailPresenter instances from five providers, one per constructor argument. Each
 * call to get() asks every provider for a value at that moment and returns a new presenter, so any
 * sharing of parts depends on what the providers return. create() is a static route to the same
 * constructor.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LiveDetailPresenter_Factory implements Factory<LiveDetailPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get() is called.
   */
  private final Provider<LiveDetailContract.Model> modelProvider;
  private final Provider<LiveDetailContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;

  public LiveDetailPresenter_Factory(
      Provider<LiveDetailContract.Model> modelProvider,
      Provider<LiveDetailContract.View> rootViewProvider,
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
  public LiveDetailPresenter get() {
    // Arguments go in the presenter constructor's order: model, view, error handler, application,
    // app manager. Swapping two of the same type would compile but wire them wrongly.
    return new LiveDetailPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static LiveDetailPresenter_Factory create(
      Provider<LiveDetailContract.Model> modelProvider,
      Provider<LiveDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new LiveDetailPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
