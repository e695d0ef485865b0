/*
 * Dagger factory for ServicePresenter. It stores one Provider per constructor argument and builds
 * a new presenter from their current values each time get() is called.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
    /**
     * These five providers correspond, in order, to the presenter's model, view, error handler,
     * Application and AppManager parameters.
     */
    private final Provider<ServiceContract.Model> modelProvider;
    private final Provider<ServiceContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public ServicePresenter_Factory(Provider<ServiceContract.Model> modelProvider, Provider<ServiceContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ServicePresenter get() {
        // Each call reads every provider once and returns a fresh ServicePresenter. No result is
        // cached.
        return new ServicePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static creation method that only wraps the five providers in a new factory. No provider is
     * read until get().
     */
    public static ServicePresenter_Factory create(Provider<ServiceContract.Model> modelProvider, Provider<ServiceContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new ServicePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
