/*
 * Wraps ClientModule.provideRetrofit as a Dagger Factory. On every call, get() pulls the client,
 * the base URL and Gson from their three providers, in that order, and hands them to the module.
 * The static proxy takes the three values ready-made. A null Retrofit is rejected with
 * NullPointerException.
 */
package com.dravator.xinhuasdk.di.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final ClientModule module;

    private final Provider<OkHttpClient> clientProvider;

    /**
     * Retrofit's baseUrl requires that a URL with path segments end in '/'. A value that breaks
     * this rule fails when get() builds the Retrofit, not when this provider is stored.
     */
    private final Provider<HttpUrl> httpUrlProvider;

    private final Provider<Gson> gsonProvider;

    public ClientModule_ProvideRetrofitFactory(ClientModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.httpUrlProvider = httpUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        return Preconditions.checkNotNull(module.provideRetrofit(clientProvider.get(), httpUrlProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ClientModule_ProvideRetrofitFactory create(ClientModule module, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider, Provider<Gson> gsonProvider) {
        return new ClientModule_ProvideRetrofitFactory(module, clientProvider, httpUrlProvider, gsonProvider);
    }

    public static Retrofit proxyProvideRetrofit(ClientModule instance, OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        return Preconditions.checkNotNull(instance.provideRetrofit(client, httpUrl, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
