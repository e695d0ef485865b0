/*
 * Dagger-style factory for SearchPresenter that stores one Provider for each of the five
 * constructor arguments. It calls every provider only inside get(), so dependencies are resolved
 * when a presenter is requested rather than when the factory is built.
 */
package com.ixsafen.dznews.mvp.presenter.search;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenter_Factory
        implements Factory<SearchPresenter> {
    /**
     * The field order matches the constructor's parameters: model, view, error handler,
     * application, app manager.
     */
    private final Provider<SearchContract.Model> modelProvider;
    private final Provider<SearchContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public SearchPresenter_Factory(Provider<SearchContract.Model> modelProvider,
                                    Provider<SearchContract.View> rootViewProvider,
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
    public SearchPresenter get() {
        return new SearchPresenter(modelProvider.get(), rootViewProvider.get(),
                handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static helper equivalent to the constructor; it passes the providers through in the same
     * order.
     */
    public static SearchPresenter_Factory create(Provider<SearchContract.Model> modelProvider,
                                                              Provider<SearchContract.View> rootViewProvider,
                                                              Provider<RxErrorHandler> handlerProvider,
                                                              Provider<Application> applicationProvider,
                                                              Provider<AppManager> appManagerProvider) {
        return new SearchPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

}
