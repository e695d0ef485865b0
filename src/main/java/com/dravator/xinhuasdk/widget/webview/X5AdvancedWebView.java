/*
 * Installs its own WebViewClient and WebChromeClient once in init; the public setters only store a
 * screen's clients, and each wrapper callback first tells the Listener, then forwards to the
 * stored client or falls back to the default. Navigation goes through isPermittedUrl, so a URL
 * whose host is not listed goes to the Listener instead of loading. A file chooser request stores
 * the page's callback and starts a picker from the weakly held activity; onActivityResult answers
 * the stored callback once and clears it, so the host must call setListener with its activity and
 * forward its results.
 */
package com.dravator.xinhuasdk.widget.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * The X5 WebView with a Listener for page events, downloads and scrolling. The clients set with
 * setWebViewClient and setWebChromeClient are wrapped, so the Listener keeps hearing page events
 * whatever clients a screen sets. It also picks files for upload forms: the host passes its
 * onActivityResult on. Where the X5 core is not installed the SDK falls back to the system
 * WebView, and so does this class.
 */
public class X5AdvancedWebView extends WebView {

    /**
     * onActivityResult ignores results with any other request code, so a host can forward all of
     * them.
     */
    protected static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * A WeakReference does not keep the activity alive; once it is collected, file requests are
     * cancelled instead of opened.
     */
    protected WeakReference<Activity> mActivity;
    protected Listener mListener;
    protected IScrollChangeListener mScrollChangeListener;
    /**
     * Empty means every host is permitted; see isPermittedUrl.
     */
    protected final List<String> mPermittedHostnames = new LinkedList<>();
    protected WebViewClient mCustomWebViewClient;
    protected WebChromeClient mCustomWebChromeClient;
    /**
     * The older file chooser path's callback, taking one Uri; the next field is the newer path's,
     * taking an array.
     */
    protected ValueCallback<Uri> mFileUploadCallbackFirst;
    protected ValueCallback<Uri[]> mFileUploadCallbackSecond;

    public X5AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // In the layout editor the settings and clients are skipped, leaving a plain view to draw.
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // super, because this class's own setters only store the client; these wrappers stay the
        // installed clients for the view's life.
        super.setWebViewClient(new ListeningWebViewClient());
        super.setWebChromeClient(new ListeningWebChromeClient());
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (mListener != null) {
                // Derives a file name from the URL, the Content-Disposition header and the MIME
                // type.
                String suggestedFilename = URLUtil.guessFileName(url, contentDisposition, mimeType);
                mListener.onDownloadRequested(url, suggestedFilename, mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        // A null activity leaves none, so any later file request is answered with null.
        mActivity = activity != null ? new WeakReference<>(activity) : null;
        mListener = listener;
    }

    public void setIScrollChangeListener(IScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    /**
     * Lets every host load in this view again.
     */
    public void clearPermittedHostnames() {
        mPermittedHostnames.clear();
    }

    /**
     * Sets how the X5 core plays page videos full screen: in the standard full-screen view or its
     * own, and whether a small floating window is allowed. Without the X5 core this does nothing.
     */
    public void setFullscreenH5VideoPaly(boolean standardFullScreen, boolean supportLiteWnd) {
        // Null when the system WebView is used instead of the X5 core.
        if (getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", standardFullScreen);
            data.putBoolean("supportLiteWnd", supportLiteWnd);
            data.putInt("DefaultVideoScreen", 2);
            getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Not installed on the view: the ListeningWebViewClient reads this field at each callback,
        // so a client can be swapped at any time.
        mCustomWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mCustomWebChromeClient = client;
    }

    /**
     * Takes the view out of its parent and releases it.
     */
    public void onDestroy() {
        // The view is removed from the hierarchy first, then destroyed; it cannot be used
        // afterwards.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        destroy();
    }

    /**
     * Hands the picked file to the upload form that asked for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER) {
            return;
        }
        // Null when the picker was cancelled, failed or returned no intent; the page still gets
        // its answer.
        Uri picked = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        // Each stored callback is answered once and cleared; if both were set, only the older-path
        // one is answered by this result.
        if (mFileUploadCallbackFirst != null) {
            mFileUploadCallbackFirst.onReceiveValue(picked);
            mFileUploadCallbackFirst = null;
        } else if (mFileUploadCallbackSecond != null) {
            mFileUploadCallbackSecond.onReceiveValue(picked != null ? new Uri[]{picked} : null);
            mFileUploadCallbackSecond = null;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scroll positions go to the listener after the view's own handling.
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Hosts are compared exactly, so a subdomain of a listed host is refused, and so is a URL with
     * no host, such as a mailto: link.
     */
    protected boolean isPermittedUrl(String url) {
        if (mPermittedHostnames.isEmpty()) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        return host != null && mPermittedHostnames.contains(host);
    }

    protected void openFileInput(String mimeType) {
        Activity activity = mActivity != null ? mActivity.get() : null;
        // Without the activity there is nothing to start the picker from, so the waiting callback
        // is answered with null.
        if (activity == null) {
            cancelFileInput();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // No or empty MIME type means any file type.
        intent.setType(mimeType == null || mimeType.isEmpty() ? "*/*" : mimeType);
        try {
            // The result arrives in the activity, which must pass it to onActivityResult with this
            // request code.
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
        } catch (ActivityNotFoundException e) {
            cancelFileInput();
        }
    }

    private void cancelFileInput() {
        // Goes through onActivityResult so the same clearing rules apply and the page receives
        // null.
        onActivityResult(REQUEST_CODE_FILE_PICKER, Activity.RESULT_CANCELED, null);
    }

    private class ListeningWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The Listener hears each event before the screen's client.
            if (mListener != null) {
                mListener.onPageStarted(url, favicon);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mListener != null) {
                mListener.onPageFinished(url);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mListener != null) {
                mListener.onPageError(errorCode, description, failingUrl);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A refused URL is reported to the Listener and true stops the load; the screen's
            // client is not asked.
            if (!isPermittedUrl(url)) {
                if (mListener != null) {
                    mListener.onExternalPageRequest(url);
                }
                return true;
            }
            // For a permitted URL the screen's client decides; without one, false lets the view
            // load it itself.
            return mCustomWebViewClient != null && mCustomWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer form of the same callback, applying the same rules to the request's URL.
            String url = request.getUrl().toString();
            if (!isPermittedUrl(url)) {
                if (mListener != null) {
                    mListener.onExternalPageRequest(url);
                }
                return true;
            }
            return mCustomWebViewClient != null && mCustomWebViewClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Interception has no Listener event and goes wholly to the screen's client when there
            // is one.
            return mCustomWebViewClient != null ? mCustomWebViewClient.shouldInterceptRequest(view, url)
                    : super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The SSL error is left to the screen's client, or to the default handling without
            // one.
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }

    private class ListeningWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mListener != null) {
                mListener.onProgressChanged(view, newProgress);
            }
            if (mCustomWebChromeClient != null) {
                mCustomWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mListener != null) {
                mListener.onReceivedTitle(title);
            }
            if (mCustomWebChromeClient != null) {
                mCustomWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Whether a new window opens is left to the screen's client, or to the default without
            // one.
            return mCustomWebChromeClient != null
                    ? mCustomWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                    : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (mCustomWebChromeClient != null) {
                mCustomWebChromeClient.onShowCustomView(view, callback);
            } else {
                super.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (mCustomWebChromeClient != null) {
                mCustomWebChromeClient.onHideCustomView();
            } else {
                super.onHideCustomView();
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            mFileUploadCallbackFirst = uploadFile;
            // Older chooser path: stores the callback and uses the accept type as the picker's
            // MIME type.
            openFileInput(acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A chooser still waiting from before is answered with null, so its callback is not
            // left unanswered when replaced.
            if (mFileUploadCallbackSecond != null) {
                mFileUploadCallbackSecond.onReceiveValue(null);
            }
            mFileUploadCallbackSecond = filePathCallback;
            String[] acceptTypes = fileChooserParams != null ? fileChooserParams.getAcceptTypes() : null;
            openFileInput(acceptTypes != null && acceptTypes.length > 0 ? acceptTypes[0] : null);
            // True tells the view this chooser is handled and the callback will be answered.
            return true;
        }
    }

    /**
     * Page events from the wrappers, plus download requests and URLs refused by isPermittedUrl.
     */
    public interface Listener {

        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);

        void onReceivedTitle(String title);

        void onProgressChanged(WebView view, int newProgress);
    }

    public interface IScrollChangeListener {

        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
