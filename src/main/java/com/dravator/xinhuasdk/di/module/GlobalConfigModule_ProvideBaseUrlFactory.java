/*
 * Wraps GlobalConfigModule.provideBaseUrl as a Dagger Factory; get() and the static proxy both ask
 * the module and reject null. When no URL was configured, the module itself throws
 * IllegalStateException before this null check is reached.
 */
package com.dravator.xinhuasdk.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;

public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
    private final GlobalConfigModule module;

    public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
        this.module = module;
    }

    @Override
    public HttpUrl get() {
        // Each call asks the module again, which returns its stored HttpUrl.
        return Preconditions.checkNotNull(module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GlobalConfigModule_ProvideBaseUrlFactory create(GlobalConfigModule module) {
        return new GlobalConfigModule_ProvideBaseUrlFactory(module);
    }

    public static HttpUrl proxyProvideBaseUrl(GlobalConfigModule instance) {
        return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
