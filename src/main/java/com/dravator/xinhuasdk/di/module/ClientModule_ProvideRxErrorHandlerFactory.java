/*
 * Wraps ClientModule.provideRxErrorHandler as a Dagger Factory. On each call, get() takes the
 * Application and the ResponseErrorListener from their providers and passes both to the module;
 * the static proxy takes them directly. Either way, a null handler is rejected with
 * NullPointerException carrying the shown message.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class ClientModule_ProvideRxErrorHandlerFactory implements Factory<RxErrorHandler> {
    private final ClientModule module;

    /**
     * Read on every get() and never stored, so the factory holds no Application itself.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Each get() reads this provider afresh, so the listener used is whatever the binding yields
     * at that moment.
     */
    private final Provider<ResponseErrorListener> listenerProvider;

    public ClientModule_ProvideRxErrorHandlerFactory(ClientModule module, Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public RxErrorHandler get() {
        return Preconditions.checkNotNull(module.provideRxErrorHandler(applicationProvider.get(), listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClientModule_ProvideRxErrorHandlerFactory create(ClientModule module, Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
        return new ClientModule_ProvideRxErrorHandlerFactory(module, applicationProvider, listenerProvider);
    }

    public static RxErrorHandler proxyProvideRxErrorHandler(ClientModule instance, Application application, ResponseErrorListener listener) {
        return Preconditions.checkNotNull(instance.provideRxErrorHandler(application, listener), "Cannot return null from a non-@Nullable @Provides method");
    }
}
