/*
 * Dagger factory for ColumnEditPresenter: it holds one provider per constructor argument and, on
 * each get(), pulls a value from every provider and builds a new presenter. The presenter's
 * constructor does the wiring, so the factory adds no logic of its own.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ColumnEditPresenter_Factory implements Factory<ColumnEditPresenter> {
    private final Provider<ColumnEditContract.Model> modelProvider;

    private final Provider<ColumnEditContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The providers are stored as given and read only later, when get() runs.
     */
    public ColumnEditPresenter_Factory(
            Provider<ColumnEditContract.Model> modelProvider,
            Provider<ColumnEditContract.View> rootViewProvider,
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
    public ColumnEditPresenter get() {
        // Values are taken in the order the presenter's constructor declares them: model, view,
        // error handler, application, app manager.
        return new ColumnEditPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static ColumnEditPresenter_Factory create(
            Provider<ColumnEditContract.Model> modelProvider,
            Provider<ColumnEditContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        // Static entry point that wraps the same five providers in a new factory.
        return new ColumnEditPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
