/*
 * Hosts a web page in the base X5 web view fragment and reports page events to a WapEventCallback.
 * newInstance stores the URL in the arguments, initBundle reads it back into mUrl, and initData
 * loads it into the web view. initWidget gives pages a JavaScript bridge and appends " xyApp" to
 * the user agent. After each finished page the callback learns whether there is history to go back
 * through, and each non-empty title is passed on. The host steers the page through canGoBack,
 * goBack, reload and loadNetUrl, which leave the view alone while it is null.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;

/**
 * The web page of WapDetailActivity. It tells the activity the page's title and whether the page
 * has history to go back through (the activity then offers its exit button).
 */
public class WapDetailFragment extends HBaseX5WebViewFragment {

    /**
     * Arguments key under which newInstance stores the URL and initBundle reads it back.
     */
    private static final String KEY_URL = "wapUrl";

    private String mUrl;
    /**
     * May be null; every use checks it first.
     */
    private WapEventCallback mCallback;

    /**
     * The title is the activity's to show until the page reports its own.
     */
    public static WapDetailFragment newInstance(String url, String title, WapEventCallback callback) {
        WapDetailFragment fragment = new WapDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        fragment.mCallback = callback;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // a fragment restored by the system comes back without the callback passed to newInstance
        if (mCallback == null && context instanceof WapEventCallback) {
            mCallback = (WapEventCallback) context;
        }
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // A missing key leaves mUrl null, which initData treats like an empty URL and loads
            // nothing.
            mUrl = bundle.getString(KEY_URL);
        }
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Pages loaded here reach the methods JavaScriptInterface exposes through the global name
        // jsInterface.
        mWebView.addJavascriptInterface(new JavaScriptInterface(getContext()), "jsInterface");
        // Keeps the default user agent and appends a marker; the leading space separates it from
        // the default string.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " xyApp");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        if (mCallback != null) {
            // Runs after every finished load: the first page gives GONE, and once the user has
            // followed a link canGoBack turns true and the exit button shows.
            mCallback.setExitVisiable(canGoBack() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        // Empty titles are skipped, so the activity keeps its current title instead of blanking
        // it.
        if (mCallback != null && !TextUtils.isEmpty(title)) {
            mCallback.setTitleContent(title);
        }
    }

    public boolean canGoBack() {
        // False while the web view is null, so goBack and onPageFinished can call it at any time.
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (canGoBack()) {
            mWebView.goBack();
        }
    }

    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Records the URL in mUrl even while the web view is null; it is loaded straight away only
     * when the view exists.
     */
    public void loadNetUrl(String url) {
        mUrl = url;
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * What the page tells its activity.
     */
    public interface WapEventCallback {
        void setExitVisiable(int visibility);

        void setTitleContent(String title);
    }
}
