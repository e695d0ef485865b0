package com.dravator.xinhuasdk.http;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Lets the app's GlobalHttpHandler change each request before it is sent, and see each response
 * (with its body read as text, when it is text) before Retrofit does.
 */
public class RequestInterceptor implements Interceptor {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Response response = chain.proceed(request);
        if (mHandler == null) {
            return response;
        }
        return mHandler.onHttpResultResponse(readBody(response.body()), chain, response);
    }

    /**
     * The body as text without consuming it, or null when it is not text.
     */
    private static String readBody(ResponseBody body) throws IOException {
        if (body == null) {
            return null;
        }
        MediaType contentType = body.contentType();
        if (contentType != null && !isText(contentType)) {
            return null;
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer().clone();
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        return buffer.readString(charset);
    }

    private static boolean isText(MediaType type) {
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }
}
