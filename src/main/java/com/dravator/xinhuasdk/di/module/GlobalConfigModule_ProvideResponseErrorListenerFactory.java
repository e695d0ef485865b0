/*
 * Wraps GlobalConfigModule.provideResponseErrorListener as a Dagger Factory; get() and the static
 * proxy both call the module and reject a null result with NullPointerException. The module never
 * yields null, because without an app listener it returns a logging fallback, so in the shown code
 * the check does not fire.
 */
package com.dravator.xinhuasdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule_ProvideResponseErrorListenerFactory implements Factory<ResponseErrorListener> {
    private final GlobalConfigModule module;

    public GlobalConfigModule_ProvideResponseErrorListenerFactory(GlobalConfigModule module) {
        this.module = module;
    }

    @Override
    public ResponseErrorListener get() {
        return Preconditions.checkNotNull(module.provideResponseErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GlobalConfigModule_ProvideResponseErrorListenerFactory create(GlobalConfigModule module) {
        return new GlobalConfigModule_ProvideResponseErrorListenerFactory(module);
    }

    public static ResponseErrorListener proxyProvideResponseErrorListener(GlobalConfigModule instance) {
        return Preconditions.checkNotNull(instance.provideResponseErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
