/*
 * Dagger-style factory for SearchResultPresenter that holds a Provider for each of the five
 * constructor arguments. It resolves them all inside get(), so dependencies are fetched per
 * request for a presenter, not when the factory itself is created.
 */
package com.ixsafen.dznews.mvp.presenter.search;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchResultPresenter_Factory
        implements Factory<SearchResultPresenter> {
    /**
     * The providers follow the constructor's parameter order: model, view, error handler,
     * application, app manager.
     */
    private final Provider<SearchResultContract.Model> modelProvider;
    private final Provider<SearchResultContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public SearchResultPresenter_Factory(Provider<SearchResultContract.Model> modelProvider,
                                    Provider<SearchResultContract.View> rootViewProvider,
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
    public SearchResultPresenter get() {
        return new SearchResultPresenter(modelProvider.get(), rootViewProvider.get(),
                handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static helper with the same effect as the constructor; it forwards the providers in
     * unchanged order.
     */
    public static SearchResultPresenter_Factory create(Provider<SearchResultContract.Model> modelProvider,
                                                              Provider<SearchResultContract.View> rootViewProvider,
                                                              Provider<RxErrorHandler> handlerProvider,
                                                              Provider<Application> applicationProvider,
                                                              Provider<AppManager> appManagerProvider) {
        return new SearchResultPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

}
