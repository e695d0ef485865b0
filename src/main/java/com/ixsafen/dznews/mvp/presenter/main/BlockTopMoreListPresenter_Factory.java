/*
 * Dagger Factory that builds BlockTopMoreListPresenter from five Providers, one per constructor
 * argument, in the order the constructor takes them.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BlockTopMoreListPresenter_Factory implements Factory<BlockTopMoreListPresenter> {
  private final Provider<BlockTopMoreListContract.Model> modelProvider;

  private final Provider<BlockTopMoreListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none is called before get().
   */
  public BlockTopMoreListPresenter_Factory(Provider<BlockTopMoreListContract.Model> modelProvider, Provider<BlockTopMoreListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public BlockTopMoreListPresenter get() {
    // Each call asks every provider again and builds a new presenter, since nothing is cached
    // here. The arguments must keep the constructor's order: model, view, error handler,
    // application, app manager.
    return new BlockTopMoreListPresenter(modelProvider.get(), rootViewProvider.get(), mErrorHandlerProvider.get(),
        mApplicationProvider.get(), mAppManagerProvider.get());
  }

  public static BlockTopMoreListPresenter_Factory create(Provider<BlockTopMoreListContract.Model> modelProvider,
      Provider<BlockTopMoreListContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<AppManager> mAppManagerProvider) {
    // Does the same as the constructor, offered as a static entry point.
    return new BlockTopMoreListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
        mAppManagerProvider);
  }
}
