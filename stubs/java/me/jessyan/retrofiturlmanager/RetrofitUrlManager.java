/*
 * Stands in for RetrofitUrlManager (no registry serves the library): with(builder) adds an OkHttp
 * interceptor that sends each request to the domain set by setGlobalDomain (its scheme, host and
 * port; the request's path and query stay). A URL that carries the "#url_ignore" marker keeps its
 * own host, and the marker is taken out of it.
 */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {

    private static final String IDENTIFICATION_IGNORE = "#url_ignore";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl mGlobalDomain;

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * @param globalDomain an http or https URL; only its scheme, host and port are used
     */
    public void setGlobalDomain(String globalDomain) {
        HttpUrl domain = HttpUrl.parse(globalDomain);
        if (domain == null) {
            throw new IllegalArgumentException("Not an http(s) URL: " + globalDomain);
        }
        mGlobalDomain = domain;
    }

    private Request processRequest(Request request) {
        String url = request.url().toString();
        if (url.contains(IDENTIFICATION_IGNORE)) {
            return request.newBuilder().url(url.replace(IDENTIFICATION_IGNORE, "")).build();
        }
        HttpUrl domain = mGlobalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl newUrl = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        return request.newBuilder().url(newUrl).build();
    }
}
