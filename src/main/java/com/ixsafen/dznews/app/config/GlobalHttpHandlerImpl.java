/*
 * Adds shared headers to every outgoing HTTP request and returns responses unchanged.
 * onHttpRequestBefore always sets a random header. It also sets a token header when a stored token
 * exists and a SHA-512 sign header over the encoded query string. The random values come from a
 * list that requestRandom fills with one blocking GET and that getRandom drains one value per
 * request. A failed or empty fetch clears the list and turns randomness off, so later requests
 * send the disable flag instead.
 */
package com.ixsafen.dznews.app.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.http.GlobalHttpHandler;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.SignUtils;
import com.ixsafen.dznews.mvp.model.entity.comment.RandomResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    private Context context;

    /**
     * When this is false, every request carries RANDOM_DISABLE_FLAG as its random header, and no
     * fetch is attempted.
     */
    private boolean mRandomEnable = false;
    private boolean mSignEnable = false;

    /**
     * Queue of one-use values: requestRandom refills it, and getRandom takes from the front, so no
     * value is sent twice.
     */
    List<String> mRandomList = new ArrayList<>();
    private final String RANDOM_HEADER_TAG = "random";
    private final String RANDOM_DISABLE_FLAG = "999";
    private final String SIGN_HEADER_TAG = "sign";

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {

        return response;
    }


    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // This runs before the flag is checked again below. requestRandom either leaves the list
        // non-empty or sets mRandomEnable to false, so getRandom is only reached with at least one
        // value (on a single thread).
        if (mRandomEnable && isRandomEmpty())
            requestRandom();

        Map<String, String> headerMap = new HashMap<>();
        // The token header is added only when the stored token is non-empty, so anonymous requests
        // carry no token header at all.
        if (!TextUtils.isEmpty(DUtils.getAppToken(context)))
            headerMap.put("token", DUtils.getAppToken(context));
        if (mRandomEnable)
            headerMap.put(RANDOM_HEADER_TAG, getRandom());
        else
            headerMap.put(RANDOM_HEADER_TAG, RANDOM_DISABLE_FLAG);
        String requestStr = request.url().encodedQuery();
        // Only requests with a query get a sign header. For "/news?a=1&b=2" the hash covers the
        // bytes of "a=1&b=2".
        if (!TextUtils.isEmpty(requestStr) && mSignEnable && !requestStr.isEmpty()) {
            String signValue = SignUtils.encodeSHA512(requestStr.getBytes(), null);
            headerMap.put(SIGN_HEADER_TAG, signValue);
        }
        Headers headers = Headers.of(headerMap);

        // Builds from the request argument and sets the headers built here on top of the ones
        // that request already carries.
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing header with the same name, so these values win over ones
        // already on the request.
        for (String name : headers.names())
            builder.header(name, headers.get(name));
        return builder.build();
    }

    /**
     * Returns true only for a non-empty string starting with "var", e.g. "var data = {...}"; null
     * and "" give false.
     */
    public static boolean isMatcher(String templete) {
        return !TextUtils.isEmpty(templete) && templete.startsWith("var");
    }

    /**
     * Keeps the span from the first "{" through the last "}". For example, "var x = {\"a\":1};"
     * gives "{\"a\":1}". Input with no "{" makes substring start at -1 and throw.
     */
    public static String filterRet(String ret) {
        int startIndex = 0;
        int endIndex = 0;
        startIndex = ret.indexOf("{");
        endIndex = ret.lastIndexOf("}") + 1;
        return ret.substring(startIndex, endIndex);
    }

    private boolean isRandomEmpty() {
        return mRandomList.isEmpty();
    }


    /**
     * Request the random
     */
    public void requestRandom() {
        String requestUrl = "http://10.0.0.41/random/execute.json";

        String resString = null;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(requestUrl)
                .build();

        Call call = client.newCall(request);
        try {
            // execute() is synchronous, so the calling thread blocks until the response arrives or
            // an IOException is thrown.
            Response response = call.execute();
            assert response != null;
            resString = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // resString stays null only when the call threw IOException, and that case also turns
        // randomness off.
        if (resString == null) {
            disableRandom();
            return;
        } else {
            Gson gson = new Gson();
            RandomResult result = gson.fromJson(resString, RandomResult.class);
            // Randomness is disabled when the JSON parses to nothing, when the array is missing or
            // empty, or when the first element equals the disable flag.
            if (result == null) {
                disableRandom();
            } else if (result.randomArray == null || result.randomArray.size() == 0) {
                disableRandom();
            } else if (result.randomArray.get(0).equals(RANDOM_DISABLE_FLAG)) {
                disableRandom();
            } else {
                // The list is cleared first so that leftover values from an earlier fetch are not
                // mixed with the new batch.
                clearRandom();
                for (String random : result.randomArray) {
                    mRandomList.add(random);
                }
            }

        }
    }

    private void disableRandom() {
        clearRandom();
        mRandomEnable = false;
    }

    private void clearRandom() {
        mRandomList.clear();
    }

    /**
     * Precondition: the list is non-empty. It returns the head and removes it, so with ["a","b"]
     * the first call gives "a" and leaves ["b"].
     */
    private String getRandom() {
        String ret = mRandomList.get(0);
        Timber.d( "Random = " + ret + ", randomList size = " + mRandomList.size());
        mRandomList.remove(0);
        return ret;
    }

}
