/*
 * Wraps GlobalConfigModule.provideGlobalHttpHandler as a Dagger Factory. get() and the static
 * proxy return the module's value with no null check, matching the @Nullable on the provider
 * method.
 */
package com.dravator.xinhuasdk.di.module;

import android.support.annotation.Nullable;
import com.dravator.xinhuasdk.http.GlobalHttpHandler;
import dagger.internal.Factory;

/**
 * The handler may be null: the app need not have one.
 */
public final class GlobalConfigModule_ProvideGlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
    private final GlobalConfigModule module;

    public GlobalConfigModule_ProvideGlobalHttpHandlerFactory(GlobalConfigModule module) {
        this.module = module;
    }

    @Override
    @Nullable
    public GlobalHttpHandler get() {
        // A null here is accepted by the @Nullable parameter of ClientModule.provideClient.
        return module.provideGlobalHttpHandler();
    }

    public static GlobalConfigModule_ProvideGlobalHttpHandlerFactory create(GlobalConfigModule module) {
        return new GlobalConfigModule_ProvideGlobalHttpHandlerFactory(module);
    }

    @Nullable
    public static GlobalHttpHandler proxyProvideGlobalHttpHandler(GlobalConfigModule instance) {
        return instance.provideGlobalHttpHandler();
    }
}
