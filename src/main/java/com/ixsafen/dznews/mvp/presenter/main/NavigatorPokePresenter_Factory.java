/*
 * Dagger factory that builds NavigatorPokePresenter. It stores one Provider per constructor
 * argument. On each get() call it asks every provider for a value and passes the values, in
 * constructor order, to a new presenter.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.NavigatorPokeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NavigatorPokePresenter_Factory implements Factory<NavigatorPokePresenter> {
    /**
     * Providers are kept instead of values, so each get() reads its arguments only when it builds
     * the presenter.
     */
    private final Provider<NavigatorPokeContract.Model> modelProvider;
    private final Provider<NavigatorPokeContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public NavigatorPokePresenter_Factory(Provider<NavigatorPokeContract.Model> modelProvider, Provider<NavigatorPokeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public NavigatorPokePresenter get() {
        // Nothing is cached here, so each call returns a new presenter built from fresh provider
        // values.
        return new NavigatorPokePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. It returns a new factory over the same
     * five providers, which must be given in the constructor's order.
     */
    public static NavigatorPokePresenter_Factory create(Provider<NavigatorPokeContract.Model> modelProvider, Provider<NavigatorPokeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new NavigatorPokePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
