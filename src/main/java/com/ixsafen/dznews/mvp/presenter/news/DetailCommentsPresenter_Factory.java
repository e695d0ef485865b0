/*
 * Dagger factory for DetailCommentsPresenter: it keeps a provider for the model, view, error
 * handler, application and app manager. Each get() reads all five and builds a new presenter, so
 * nothing here caches or shares an instance.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetailCommentsPresenter_Factory implements Factory<DetailCommentsPresenter> {
    private final Provider<DetailCommentsContract.Model> modelProvider;

    private final Provider<DetailCommentsContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The providers are only stored here; none is read until get() runs.
     */
    public DetailCommentsPresenter_Factory(
            Provider<DetailCommentsContract.Model> modelProvider,
            Provider<DetailCommentsContract.View> rootViewProvider,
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
    public DetailCommentsPresenter get() {
        // The argument order must match the presenter constructor: model, view, error handler,
        // application, app manager.
        return new DetailCommentsPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static DetailCommentsPresenter_Factory create(
            Provider<DetailCommentsContract.Model> modelProvider,
            Provider<DetailCommentsContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        // Static helper that builds a factory around the same providers.
        return new DetailCommentsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
