/*
 * Shows the external link of a CarouselNews item in a WebView fragment. initBundle stores the
 * item, onLazyLoad loads its link, and onEvent reloads the link after a login that came from the
 * page. The WebViewClient serves a bundled font for font requests, and on same-origin pages it
 * hands login and device details to the page's getClientMsg function. Long-pressing an image
 * decodes a QR code, and the decoded text goes through MyHandler to openDialog, which shows it in
 * ReadQrDialog.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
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
 * 外链
 */
public class NavigatorLinkFragment extends HBaseX5WebViewFragment {


    private CarouselNews mCarouselNews;
    /**
     * Holds the fragment only through a WeakReference, so queued QR messages do not keep a closed
     * fragment alive.
     */
    private MyHandler myHandler = new MyHandler(this);

    public static NavigatorLinkFragment newInstance() {
        return new NavigatorLinkFragment();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without a bundle mCarouselNews stays null, and onPageFinished checks for that before
        // reading the link.
        if (bundle != null)
            mCarouselNews = bundle.getParcelable("CarouselNews");
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initBottomView();
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(getContext());
        // Page scripts can reach JavaScriptInterface under the name jsInterface.
        mWebView.addJavascriptInterface(javaScriptInterface, "jsInterface");
        // Adds the marker " xyApp" to the default user agent, so loaded pages receive it in every
        // request.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " xyApp");
        mWebView.setWebViewClient(new WebViewClient() {


            //加载字体
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                WebResourceResponse webResourceResponse = null;
                // When the user picked a non-default font, any URL ending in ttf or TTF, for
                // example ".../title.ttf", gets the asset fonts/FZBYST.ttf. Other requests fall
                // through to the default handling.
                if (!DUtils.getAppFontIsDefault(mContext) && (url.endsWith("ttf") || url.endsWith("TTF"))) {
                    InputStream is = null;
                    try {
                        is = mContext.getAssets().open("fonts/FZBYST.ttf");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    webResourceResponse = new WebResourceResponse("application/x-font-ttf", "utf-8", is);
                } else {
                    webResourceResponse = super.shouldInterceptRequest(webView, url);
                }
                return webResourceResponse;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(view, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                if (mCarouselNews != null && isSameOrigin(s, mCarouselNews.getLinkUrl())) {
                    String token = DUtils.getAppToken(mContext);
                    String uid = DUtils.getAppId(mContext);
                    String appType = "5";
                    String appKey = DUtils.getAppKey(mContext);
                    // Appending "" turns a null client id into the text "null" instead of failing.
                    String clientId = PushManager.getInstance().getClientid(mContext) + "";
                    // The page receives the fields comma-joined in this fixed order: token, uid,
                    // appType (always "5"), appKey, clientId.
                    String clientMsg = token + "," + uid + "," + appType + "," + appKey + "," + clientId;
                    view.loadUrl("javascript:getClientMsg('" + clientMsg + "')");
                }
                super.onPageFinished(view, s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load, so the page never shows over a failed
                // handshake.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Stops the load and blanks the view after an error, so the WebView's own error
                // content is not left on screen.
                view.stopLoading();
                view.clearView();
            }

        });
        // The long press acts only when the hit-test result is an image whose URL starts with
        // "http". The QR decode then runs through DecodeQrUtil.
        mWebView.setOnLongClickListener(v -> {
            if (DecodeQrUtil.isClickImg(mWebView)) {
                String url = mWebView.getHitTestResult().getExtra();
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    DecodeQrUtil.DecodeQRCode(url, new DecodeQrUtil.CallBack() {
                        @Override
                        public void downSuc() {

                        }

                        @Override
                        public void downFail() {

                        }

                        @Override
                        public void decodeSuc(String result) {
                            // Only a successful decode does anything. It sends message what=0 with
                            // the decoded text, which MyHandler routes to openDialog.
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            myHandler.sendMessage(msg);
                        }

                        @Override
                        public void decodeFail() {

                        }
                    });
                }

            }
            // Returning false leaves the long press unconsumed, so the WebView's default handling
            // still runs.
            return false;
        });
    }

    /**
     * 初始化底部布局
     */
    private void initBottomView() {
        // Turns on the back and refresh bar and gives those buttons the web-page icons.
        setShowBottom(true);
        mBack.setImageResource(R.drawable.wap_back_click);
        mRefresh.setImageResource(R.drawable.wap_refresh_click);

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void setupFragmentComponent(@Nullable AppComponent appComponent) {

    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Loads nothing when the link is empty.
        if (!TextUtils.isEmpty(mCarouselNews.getLinkUrl()))
            mWebView.loadUrl(mCarouselNews.getLinkUrl());
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        if (mWebView != null) {
            if (loginEvent.isFromH5()) {
                // Only logins that started in the page reload the link. The reload runs
                // onPageFinished again, which sends the new token.
                mWebView.loadUrl(mCarouselNews.getLinkUrl());
            }
        }
    }

    private ReadQrDialog readQrDialog;

    private static boolean isSameOrigin(String pageUrl, String linkUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(linkUrl)) return false;
        Uri page = Uri.parse(pageUrl);
        Uri link = Uri.parse(linkUrl);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(link.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(link.getScheme())
                && page.getPort() == link.getPort();
    }

    /**
     * Keeps one dialog and reuses it, swapping in the URL from each later scan.
     */
    private void openDialog(String url) {
        if (readQrDialog == null) {
            readQrDialog = new ReadQrDialog(mContext, url);
        } else {
            readQrDialog.setUrl(url);
        }
        readQrDialog.show();
    }

    private static class MyHandler extends Handler {
        private WeakReference<NavigatorLinkFragment> weakReference;

        MyHandler(NavigatorLinkFragment ref) {
            weakReference = new WeakReference<>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String url = (String) msg.obj;
                    NavigatorLinkFragment fragment = weakReference.get();
                    // Drops the message if the decoded text is empty or the fragment has already
                    // been collected.
                    if (!TextUtils.isEmpty(url) && fragment != null) {
                        fragment.openDialog(url);
                    }
                    break;
            }
        }
    }


}
