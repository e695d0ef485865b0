/*
 * Dagger Factory for VideoDetailPresenter. The five providers are kept from construction. Each get
 * call reads one value from every provider and passes them to the presenter constructor in its
 * order: model, view, error handler, application, app manager. The factory stores no presenter, so
 * repeated get calls build separate instances. create simply calls the constructor with the same
 * providers.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoDetailPresenter_Factory implements Factory<VideoDetailPresenter> {
  private final Provider<VideoDetailContract.Model> modelProvider;

  private final Provider<VideoDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public VideoDetailPresenter_Factory(Provider<VideoDetailContract.Model> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public VideoDetailPresenter get() {
    // Each provider is read once per get, in constructor-parameter order.
    return new VideoDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static VideoDetailPresenter_Factory create(
      Provider<VideoDetailContract.Model> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new VideoDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
