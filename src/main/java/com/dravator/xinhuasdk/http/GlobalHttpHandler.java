package com.dravator.xinhuasdk.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks that the SDK's OkHttp interceptor calls around every request.
 */
public interface GlobalHttpHandler {

    /**
     * Called with the response body read as text; returns the response to hand on.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Called before the request is sent; returns the request to send.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
