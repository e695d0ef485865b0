/*
 * Builds the HTTP stack in pieces that feed one another. provideClient makes the OkHttpClient.
 * provideRetrofit puts that client under the base URL and Gson. provideRxErrorHandler ties the
 * error listener to the Application. Each is @Singleton, so a singleton-scoped component makes
 * each one once.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;
import android.support.annotation.Nullable;

import com.dravator.xinhuasdk.http.GlobalHttpHandler;
import com.dravator.xinhuasdk.http.RequestInterceptor;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network stack: OkHttp with the app's GlobalHttpHandler and the domain switch of
 * RetrofitUrlManager, Retrofit over it, and the RxErrorHandler.
 */
@Module
public class ClientModule {

    /**
     * Used for both the connect and the read timeout, so a stalled server fails the call after ten
     * seconds at either stage.
     */
    private static final int TIME_OUT_SECONDS = 10;

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // Calls return RxJava 2 types through the call adapter, and bodies are parsed with the
        // injected Gson.
        return new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    @Provides
    public OkHttpClient provideClient(@Nullable GlobalHttpHandler handler) {
        // The RequestInterceptor is added even when handler is null; it then passes requests and
        // responses through unchanged.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(handler));
        // with(builder) registers RetrofitUrlManager's domain switching on this builder, so it has
        // to run before build().
        return RetrofitUrlManager.getInstance().with(builder).build();
    }

    @Singleton
    @Provides
    public RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener listener) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }
}
