/*
 * Shows a carousel entry's external link in a web-view tab. initBundle reads the CarouselNews
 * argument and its link URL, and initWidget styles the title bar and bottom buttons. initWidget
 * also registers a script bridge, marks the user agent and installs a client that swaps page fonts
 * for a bundled font. onLazyLoad loads the link, and a login event started from a web page loads
 * it again. A long press on an image decodes a QR code from its URL; the result goes through
 * MyHandler, which opens one dialog that is reused.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.DecodeQrUtil;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ReadQrDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 外链 fragment
 *
 */

public class TabLinkFragment extends HBaseX5WebViewFragment {

    /**
     * Parcelable from the arguments bundle; while it is null the title uses its fallback and the
     * login event does not reload.
     */
    private CarouselNews mCarouselNews;
    /**
     * Copied once in initBundle; onLazyLoad loads it only when it is non-empty, so a missing entry
     * leaves the page blank.
     */
    private String mCarouselNewsLinkUrl;
    /**
     * Created on the first decoded QR code and reused for later ones with a new URL.
     */
    private ReadQrDialog readQrDialog;
    /**
     * Carries decoded QR URLs from the decode callback to openDialog; built with the fragment, so
     * it uses the looper of the thread that constructs the fragment.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (null != bundle) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
            if (null != mCarouselNews){
                mCarouselNewsLinkUrl = mCarouselNews.getLinkUrl();
            }
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void initWidget(Bundle savedInstanceState) {
        // The inherited views used below (mTitleBar, mBack, mRefresh, mWebView) are touched only
        // after the base setup has run.
        super.initWidget(savedInstanceState);
        setTitleBar();
        setShowBottom(true);
        mBack.setImageResource(R.drawable.wap_back_click);
        mRefresh.setImageResource(R.drawable.wap_refresh_click);

        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(getContext());
        // Page scripts reach the bridge through the global name jsInterface.
        mWebView.addJavascriptInterface(javaScriptInterface, "jsInterface");
        WebSettings settings = mWebView.getSettings();
        // Keeps the default user agent and appends " xyApp", so a page that reads the user agent
        // can see the suffix.
        settings.setUserAgentString(settings.getUserAgentString() + " xyApp");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
                WebResourceResponse webResourceResponse;
                // 非默认字体时，用本地字体替换网页字体
                if (!DUtils.getAppFontIsDefault(mContext) && (url.endsWith("ttf") || url.endsWith("TTF"))) {
                    InputStream inputStream = null;
                    try {
                        inputStream = mContext.getAssets().open("fonts/FZBYST.ttf");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Every matched font request gets the same bundled asset, whatever font the
                    // page asked for.
                    webResourceResponse = new WebResourceResponse("application/x-font-ttf", "utf-8", inputStream);
                } else {
                    webResourceResponse = super.shouldInterceptRequest(view, url);
                }
                return webResourceResponse;
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }

            /**
             * 出现错误加载页面
             */
            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Stops the failing load and clears what was drawn, so a partial error page is not
                // left on screen.
                view.stopLoading();
                view.clearView();
            }

        });
        mWebView.setOnLongClickListener(v -> {
            boolean isClickImg = DecodeQrUtil.isClickImg(mWebView);
            if (isClickImg) {
                // 获取长按的图片浏览的url
                WebView.HitTestResult result = mWebView.getHitTestResult();
                String imgUrl = result.getExtra();// 获取图片的路径
                // startsWith("http") also admits https URLs; empty or non-http extras, such as
                // data URLs, are not decoded.
                if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
                    DecodeQrUtil.DecodeQRCode(imgUrl, new DecodeQrUtil.CallBack() {
                        @Override
                        public void downSuc() {

                        }

                        @Override
                        public void downFail() {

                        }

                        @Override
                        public void decodeSuc(String qrUrl) {
                            Message msg = new Message();
                            // what 0 is the only case MyHandler acts on, and obj carries the
                            // decoded text.
                            msg.what = 0;
                            msg.obj = qrUrl;
                            myHandler.sendMessage(msg);
                        }

                        @Override
                        public void decodeFail() {

                        }
                    });
                }
            }
            // Returning false leaves the long click unconsumed, so the WebView's own long-press
            // handling still runs.
            return false;
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The page is fetched here rather than in initData.
        if (!TextUtils.isEmpty(mCarouselNewsLinkUrl)) {
            mWebView.loadUrl(mCarouselNewsLinkUrl);
        }
    }

    private void setTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(getContext()));
        // Falls back to "现场" when there is no entry or its title is empty.
        mTitleBar.setTitle(mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTitle()) ? mCarouselNews.getTitle() : "现场");
        mTitleBar.setTitleColor(ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * A second QR code updates the URL of the existing dialog instead of stacking a new one.
     */
    private void openDialog(String content) {
        if (null == readQrDialog) {
            readQrDialog = new ReadQrDialog(mContext, content);
        } else {
            readQrDialog.setUrl(content);
        }
        readQrDialog.show();
    }

    /**
     * Static and holding the fragment only weakly, so queued messages do not keep the fragment
     * reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<TabLinkFragment> weakReference;

        MyHandler(TabLinkFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String qrUrl = (String) msg.obj;
                    if (!TextUtils.isEmpty(qrUrl)) {
                        weakReference.get().openDialog(qrUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the main thread. It reloads only for logins started from a web page and only when
     * both the WebView and the entry exist, and it reads getLinkUrl() again instead of the cached
     * field.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        if (mWebView != null && mCarouselNews != null && loginEvent.isFromH5()) {
            mWebView.loadUrl(mCarouselNews.getLinkUrl());
        }
    }

}
