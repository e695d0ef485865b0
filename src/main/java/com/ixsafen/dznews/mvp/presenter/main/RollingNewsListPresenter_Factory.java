/*
 * Dagger factory for RollingNewsListPresenter. It holds a Provider for each of the five
 * constructor arguments and, on every get(), reads each provider once to construct a presenter.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RollingNewsListPresenter_Factory implements Factory<RollingNewsListPresenter> {
    /**
     * Provider order matches the constructor's parameter order, and get() relies on that order
     * when it passes the values.
     */
    private final Provider<RollingNewsListContract.Model> modelProvider;
    private final Provider<RollingNewsListContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public RollingNewsListPresenter_Factory(Provider<RollingNewsListContract.Model> modelProvider, Provider<RollingNewsListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public RollingNewsListPresenter get() {
        // A new RollingNewsListPresenter is created on every call. This class keeps no instance
        // between calls.
        return new RollingNewsListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static creation method equivalent to the constructor. It wraps the given providers in a new
     * factory without reading them.
     */
    public static RollingNewsListPresenter_Factory create(Provider<RollingNewsListContract.Model> modelProvider, Provider<RollingNewsListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new RollingNewsListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
