/*
 * Wraps ClientModule.provideClient as a Dagger Factory. get() takes the GlobalHttpHandler from its
 * provider and passes it to the module; the static proxy takes the handler directly. A null
 * handler is let through, but a null client is rejected with NullPointerException.
 */
package com.dravator.xinhuasdk.di.module;

import com.dravator.xinhuasdk.http.GlobalHttpHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
    private final ClientModule module;

    private final Provider<GlobalHttpHandler> handlerProvider;

    public ClientModule_ProvideClientFactory(ClientModule module, Provider<GlobalHttpHandler> handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(module.provideClient(handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClientModule_ProvideClientFactory create(ClientModule module, Provider<GlobalHttpHandler> handlerProvider) {
        return new ClientModule_ProvideClientFactory(module, handlerProvider);
    }

    public static OkHttpClient proxyProvideClient(ClientModule instance, GlobalHttpHandler handler) {
        return Preconditions.checkNotNull(instance.provideClient(handler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
