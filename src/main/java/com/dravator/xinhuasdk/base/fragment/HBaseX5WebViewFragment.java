/*
 * Abstract base fragment that shows a web page in an X5AdvancedWebView, with a loading progress
 * bar, back and refresh buttons and a bottom bar that slides in or out as the page scrolls.
 * initWidget binds the views, replaces any earlier web view and installs the clients and the
 * scroll listener, while initData loads the two bottom-bar animations that listener starts.
 * Lifecycle calls and activity results are forwarded to the web view. When the page asks for a
 * custom view such as HTML5 full-screen video, it is laid over the activity's decor view in
 * landscape full screen, and hiding it restores portrait.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

public abstract class HBaseX5WebViewFragment<P extends IPresenter> extends HBaseTitleFragment<P> implements X5AdvancedWebView.Listener, View.OnClickListener {

    /**
     * Replaced on each initWidget and set to null in onDestroy; callers outside the fragment
     * should prefer getWebView.
     */
    public X5AdvancedWebView mWebView;

    /**
     * True from initWidget until onDestroyView; getWebView returns null while it is false,
     * although mWebView lives on until onDestroy.
     */
    private boolean mIsWebViewAvailable;

    private OnTitleReceiveLisenter mOnTitleReceiveLisenter;

    private ProgressBar mPageLoadingProgressBar = null;

    /**
     * When false, setShowBottom hides the bar and the scroll listener returns early, so scrolling
     * never animates it.
     */
    private boolean mEnableShow = true;
    /**
     * Set true when the slide-out starts and false when the slide-in starts, so each animation
     * only runs while the bar is in the other state.
     */
    private boolean isShow = false;
    protected ImageButton mBack;
    protected ImageButton mRefresh;
    protected View mBottomView;
    private Animation mAnimBottomIn;
    private Animation mAnimbottomOut;

    /**
     * The activity window's decor view, host of the full-screen custom view; stays null if the
     * fragment was detached during initWidget.
     */
    protected FrameLayout h5VideoContent;

    /**
     * Non-null only while a custom view is shown.
     */
    protected View h5VideoView = null;

    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Match-parent params so the custom view fills the whole decor view.
     */
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);

    @Override
    protected int getContentLayoutId() {

        return R.layout.fragment_base_x5webview;
    }

    @Override
    protected void onBindViewBefore( View root ) {

        super.onBindViewBefore(root);
    }

    @Override
    protected void initWidget( Bundle savedInstanceState ) {

        super.initWidget(savedInstanceState);
        // The inherited title bar and divider stay hidden; page titles reach callers through
        // setOnTitleReceiveLisenter instead.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mIsWebViewAvailable = true;
        mBack = (ImageButton) findViewById(R.id.wapBack);
        mBack.setOnClickListener(this);
        mRefresh = (ImageButton) findViewById(R.id.wapRefresh);
        mRefresh.setOnClickListener(this);
        mBottomView = findViewById(R.id.bottomView);
        if (getActivity() != null && isAdded()) {
            h5VideoContent = (FrameLayout) getActivity().getWindow().getDecorView();
        }

        // If initWidget runs again, the previous web view is destroyed before the one from the new
        // layout replaces it.
        if (mWebView != null) {
            mWebView.onDestroy();
        }
        mWebView = (X5AdvancedWebView) findViewById(R.id.webView);
        // mContext is cast to Activity here, so it must be one.
        mWebView.setListener((Activity) mContext, this);
        mWebView.clearPermittedHostnames(); //清除信任
        // Full-screen HTML5 video is on by default; subclasses change it through the two
        // overridable hooks below.
        if(isFullScreenPalyH5Video()){
            mWebView.setFullscreenH5VideoPaly(isStandardFullScreenPalyMode(),false);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading( WebView webView, String url ) {

                // Returning false lets the web view load every URL itself instead of handing it to
                // the app.
                return false;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView( View view, IX5WebChromeClient.CustomViewCallback customViewCallback ) {
                super.onShowCustomView(view, customViewCallback);
                // super runs first, then the overridable hook that lays the view over the decor
                // view.
                callOnShowCustomView(view,customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                callOnHideCustomView();
            }
        });
        mWebView.setIScrollChangeListener(new X5AdvancedWebView.IScrollChangeListener() {
            @Override
            public void onScrollChanged( int x, int y, int oldX, int oldY ) {

                if (!mEnableShow) {
                    return;
                }
                // An upward scroll of more than 40, e.g. oldY 500 to y 450 (a change of 50),
                // slides the bar back in if it is out; smaller moves are ignored.
                if (oldY > y && (oldY - y) > 40) {//可以认为手指擦浪，向下滑动
                    if (isShow) {
                        mBottomView.startAnimation(mAnimBottomIn);
                    }
                }
                else if (oldY < y && (y - oldY) > 40) {
                    if (!isShow) { //向上滑动
                        mBottomView.startAnimation(mAnimbottomOut);
                    }
                }
            }
        });
        // The bar starts hidden with scroll animation off; subclasses call setShowBottom(true) to
        // enable both.
        setShowBottom(false);
        initProgressBar();

    }

    private void initProgressBar() {

        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        // Max 100 matches the percentage that onProgressChanged receives.
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
        mPageLoadingProgressBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData( Bundle savedInstanceState ) {

        super.initData(savedInstanceState);
        mAnimbottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // Fill-after keeps the bar at the animation's end position; onAnimationEnd then also sets
        // it GONE.
        mAnimbottomOut.setFillAfter(true);
        mAnimbottomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart( Animation animation ) {

                isShow = true;
            }

            @Override
            public void onAnimationEnd( Animation animation ) {

                mBottomView.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat( Animation animation ) {

            }
        });
        mAnimBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        mAnimBottomIn.setFillAfter(true);
        mAnimBottomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart( Animation animation ) {

                isShow = false;
                // Made visible as the slide-in starts because the slide-out left it GONE.
                mBottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd( Animation animation ) {

            }

            @Override
            public void onAnimationRepeat( Animation animation ) {

            }
        });

    }

    @Override
    public void onResume() {

        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {

        // The web view is paused before the fragment's own pause, the reverse of the order in
        // onResume.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {

        // Marks the web view unavailable as soon as the view hierarchy goes; the object itself is
        // destroyed only in onDestroy.
        mIsWebViewAvailable = false;
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {

        if (mWebView != null) {
            mWebView.onDestroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Gets a reference of the main WebView contained in this fragment.
     *
     * @return a com.tencent.smtt.sdk.WebView object or null if the webview is
     * not available
     */
    public X5AdvancedWebView getWebView() {

        return mIsWebViewAvailable ? mWebView : null;
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent intent ) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results so the web view can complete requests it started; mWebView must not be
        // null at this point.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onReceivedTitle( String s ) {

        // Titles are dropped when no listener is set.
        if (mOnTitleReceiveLisenter != null) {
            mOnTitleReceiveLisenter.OnTitleReceive(s);
        }

    }

    @Override
    public void onPageStarted( String s, Bitmap bitmap ) {

    }

    @Override
    public void onPageFinished( String s ) {

    }

    @Override
    public void onPageError( int i, String s, String s1 ) {

    }

    @Override
    public void onDownloadRequested( String s, String s1, String s2, long l, String s3, String s4 ) {

        // Downloads are not handled in the fragment; only the URL is passed to
        // HAdvancedWebView.Browsers.openUrl.
        HAdvancedWebView.Browsers.openUrl((Activity) mContext, s);
    }

    @Override
    public void onExternalPageRequest( String s ) {

    }

    @Override
    public void onProgressChanged( WebView view, int newProgress ) {

        mPageLoadingProgressBar.setProgress(newProgress);
        // The bar hides at 100% and shows again while a page loads.
        if (newProgress == 100) {
            mPageLoadingProgressBar.setVisibility(View.GONE);
        }
        else {
            mPageLoadingProgressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick( View view ) {

        // Back moves only within the page history; with no history, the click does nothing.
        if (view == mBack) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
        }
        else if (view == mRefresh) {
            if (mWebView != null) {
                mWebView.reload();
            }
        }

    }

    /**
     * Sets both the bar's visibility and whether scrolling may animate it; mBottomView must
     * already be bound by initWidget.
     */
    public void setShowBottom( boolean mEnableShow ) {

        this.mEnableShow = mEnableShow;
        if (this.mEnableShow) {
            mBottomView.setVisibility(View.VISIBLE);
        }
        else {
            mBottomView.setVisibility(View.GONE);
        }
    }

    public void setOnTitleReceiveLisenter( OnTitleReceiveLisenter lisenter ) {

        mOnTitleReceiveLisenter = lisenter;
    }

    /**
     * Return false to skip the setFullscreenH5VideoPaly call in initWidget.
     */
    protected boolean isFullScreenPalyH5Video() {

        return true;
    }
    /**
     * Passed as the first argument of setFullscreenH5VideoPaly when full-screen video is on.
     */
    protected boolean isStandardFullScreenPalyMode() {

        return false;
    }

    /**
     * Receives each page title reported to onReceivedTitle.
     */
    public interface OnTitleReceiveLisenter {

        void OnTitleReceive( String s );
    }

    protected void callOnShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback){


        // Needs the decor view captured in initWidget; if a custom view is already shown, the new
        // one is dismissed through its callback and the current one is kept.
        if(h5VideoContent != null) {
            if (h5VideoView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            h5VideoView = view;
            mCustomViewCallback = customViewCallback;
            h5VideoView.setVisibility(View.VISIBLE);
            h5VideoView.setBackgroundColor(Color.BLACK);
            h5VideoContent.addView(h5VideoView,lp);
            // Each window change checks again that the fragment is attached, since getActivity()
            // may be null.
            if(isAdded()&& getActivity()!=null) {
                getActivity().setRequestedOrientation(ActivityInfo
                        .SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
            }
            if(isAdded()&& getActivity()!=null) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
            }

        }
    }

    protected void callOnHideCustomView() {


        // Acts only while a custom view is showing.
        if (h5VideoView != null && h5VideoContent
                != null) {
            try {
                // Exceptions from the callback are swallowed so the view is still removed and the
                // window restored.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                }
            } catch (Exception e) {

            }


            h5VideoView.setVisibility(View.GONE);
            h5VideoContent.removeView
                    (h5VideoView);

            // Clearing it lets the next show request succeed.
            h5VideoView = null;
            if(isAdded()&& getActivity()!=null) {
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if(isAdded()&& getActivity()!=null) {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                // Clears FLAG_FULLSCREEN in the window attributes, then also clears
                // FLAG_LAYOUT_NO_LIMITS.
                params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setAttributes(params);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams
                        .FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }
}
