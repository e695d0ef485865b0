/*
 * Carries the app's configuration into the object graph. The app fills a Builder, build() copies
 * its three values into final fields, and the @Provides methods hand them out. The base URL is
 * required but is checked only when it is first provided. The handler may stay null, and a missing
 * error listener is replaced by one that logs through Timber.
 */
package com.dravator.xinhuasdk.di.module;

import android.support.annotation.Nullable;

import com.dravator.xinhuasdk.http.GlobalHttpHandler;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import timber.log.Timber;

/**
 * What the app hands the SDK: the base URL, its GlobalHttpHandler and the listener of the errors
 * that the RxErrorHandler reports (without one, errors are only logged).
 */
@Module
public class GlobalConfigModule {

    private final HttpUrl mApiUrl;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;

    /**
     * Copies the builder's fields once, so later changes to the builder do not reach this module.
     */
    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    public HttpUrl provideBaseUrl() {
        // Fails at provide time rather than in build(): a module without a URL can be built, but
        // anything that needs the HttpUrl cannot be.
        if (mApiUrl == null) {
            throw new IllegalStateException("The base URL is not set: HBaseApplication.getBaseUrl() must return it");
        }
        return mApiUrl;
    }

    @Singleton
    @Provides
    @Nullable
    public GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    @Singleton
    @Provides
    public ResponseErrorListener provideResponseErrorListener() {
        if (mErrorListener != null) {
            return mErrorListener;
        }
        // Fallback when no listener was set: it logs the failure at warning level and does nothing
        // more.
        return (context, t) -> Timber.w(t, "Request failed");
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        /**
         * Throws IllegalArgumentException when the text is not an http or https URL.
         */
        public Builder baseurl(String baseUrl) {
            // Null clears any earlier URL, which moves the failure to provideBaseUrl.
            this.apiUrl = baseUrl == null ? null : HttpUrl.get(baseUrl);
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
