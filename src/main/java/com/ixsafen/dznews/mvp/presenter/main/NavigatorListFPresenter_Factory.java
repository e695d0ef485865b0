/*
 * Lets Dagger construct NavigatorListFPresenter by keeping one Provider per constructor argument
 * and reading all of them on each get. Both the public constructor and the static create method
 * just store the providers. No instance is cached here, so every get yields a new presenter.
 * Keeping the one instance the fragment scope expects is left to the caller.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Five providers, one for each NavigatorListFPresenter constructor parameter, in matching order.
 */
public final class NavigatorListFPresenter_Factory implements Factory<NavigatorListFPresenter> {
    private final Provider<NavigatorListFContract.Model> modelProvider;
    private final Provider<NavigatorListFContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public NavigatorListFPresenter_Factory(Provider<NavigatorListFContract.Model> modelProvider, Provider<NavigatorListFContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Pulls a value from every provider and passes them in constructor order: model, view,
     * handler, application, app manager. Each call gives a separate presenter.
     */
    @Override
    public NavigatorListFPresenter get() {
        return new NavigatorListFPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
                applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static path that returns a factory built the same way as the constructor.
     */
    public static NavigatorListFPresenter_Factory create(Provider<NavigatorListFContract.Model> modelProvider, Provider<NavigatorListFContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new NavigatorListFPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
