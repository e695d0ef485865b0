/*
 * Dagger-style factory that builds a PushServicePresenter through its injected five-argument
 * constructor. It keeps one Provider per constructor argument and resolves them only inside get(),
 * so each dependency is looked up when a presenter is requested, not when the factory is created.
 * The Service constructor of the presenter is never used here.
 */
package com.ixsafen.dznews.mvp.presenter.push;

import android.app.Application;

import com.dravator.xinhuasdk.integration.AppManager;
import com.ixsafen.dznews.mvp.contract.push.PushServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushServicePresenter_Factory
        implements Factory<PushServicePresenter> {
    /**
     * These providers are in the constructor's parameter order: model, view, error handler,
     * application, app manager.
     */
    private final Provider<PushServiceContract.Model> modelProvider;
    private final Provider<PushServiceContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public PushServicePresenter_Factory(Provider<PushServiceContract.Model> modelProvider,
                                    Provider<PushServiceContract.View> rootViewProvider,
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
    public PushServicePresenter get() {
        return new PushServicePresenter(modelProvider.get(), rootViewProvider.get(),
                handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point that only forwards its five providers to the constructor, in the same
     * order.
     */
    public static PushServicePresenter_Factory create(Provider<PushServiceContract.Model> modelProvider,
                                                              Provider<PushServiceContract.View> rootViewProvider,
                                                              Provider<RxErrorHandler> handlerProvider,
                                                              Provider<Application> applicationProvider,
                                                              Provider<AppManager> appManagerProvider) {
        return new PushServicePresenter_Factory(modelProvider, rootViewProvider, handlerProvider,
                applicationProvider, appManagerProvider);
    }

}
