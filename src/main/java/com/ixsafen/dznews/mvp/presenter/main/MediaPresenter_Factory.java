/*
 * Gives Dagger a way to build MediaPresenter by reading each dependency from its own Provider. The
 * constructor and the static create method only store the five providers. get produces a new
 * presenter each time it is called, so any reuse within a scope happens outside this class.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each Provider field matches one MediaPresenter constructor parameter.
 */
public final class MediaPresenter_Factory implements Factory<MediaPresenter> {

    private final Provider<MediaContract.Model> modelProvider;
    private final Provider<MediaContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public MediaPresenter_Factory(Provider<MediaContract.Model> modelProvider, Provider<MediaContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Calls every provider's get and passes the values in constructor order: model, view, error
     * handler, application, app manager. Reordering the arguments would mismatch the types.
     */
    @Override
    public MediaPresenter get() {
        return new MediaPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
                applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static creation path equivalent to the constructor, with the same five providers.
     */
    public static MediaPresenter_Factory create(Provider<MediaContract.Model> modelProvider, Provider<MediaContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new MediaPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }

}
