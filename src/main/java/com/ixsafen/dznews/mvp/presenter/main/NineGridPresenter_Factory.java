/*
 * Dagger factory for NineGridPresenter. It keeps one Provider for each constructor argument and,
 * on every get(), pulls one value from each provider to build a presenter.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NineGridPresenter_Factory implements Factory<NineGridPresenter> {
    /**
     * The five providers line up with the presenter constructor's parameters: model, view, error
     * handler, Application, AppManager.
     */
    private final Provider<NineGridContract.Model> modelProvider;
    private final Provider<NineGridContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public NineGridPresenter_Factory(Provider<NineGridContract.Model> modelProvider, Provider<NineGridContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public NineGridPresenter get() {
        // Nothing is cached here, so every call builds a separate NineGridPresenter from fresh
        // provider values.
        return new NineGridPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static creation path equivalent to calling the constructor with the same five providers in
     * the same order.
     */
    public static NineGridPresenter_Factory create(Provider<NineGridContract.Model> modelProvider, Provider<NineGridContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new NineGridPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
