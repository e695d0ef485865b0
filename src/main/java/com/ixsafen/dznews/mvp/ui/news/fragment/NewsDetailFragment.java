/*
 * Shows a news article in an X5 web view and links the page to native features. It loads the
 * article link, asks the presenter for the article record, and keeps that record for sharing. A
 * JavaScript interface lets the page call back into this fragment to place a native video player
 * over the page or to start a share. Pinch gestures and the page's fontSize function share the
 * fontSize field, which is saved through DUtils so the size carries over to later articles.
 * Long-pressing an image decodes a QR code and passes the result through a Handler to a dialog.
 * Lifecycle callbacks pause, resume or release the player when the shared video manager's play tag
 * is TAG.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.news.DaggerNewsDetailComponent;
import com.ixsafen.dznews.di.module.news.NewsDetailModule;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.core.WebVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.NewsDetailPresenter;
import com.ixsafen.dznews.mvp.tools.DecodeQrUtil;
import com.ixsafen.dznews.mvp.ui.news.JavaScriptInterface;
import com.ixsafen.dznews.mvp.ui.news.widget.ScaleGestureWebView;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ReadQrDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

/**
 * @Description 文章详情
 */
public class NewsDetailFragment extends HBaseX5WebViewFragment<NewsDetailPresenter> implements NewsDetailContract.View, JavaScriptInterface.WebWidgetDelegator, JavaScriptInterface.IShareDelegator {
    public static final String TAG = "NewsDetailFragment";
    /**
     * Labels indexed by fontSize 0 to 5; upFontSize and downFontSize clamp the index to that range
     * before reading from this array.
     */
    String[] items = new String[]{"小字体T", "中字体T", "大字体T", "超大字体T", "巨大字体T", "极大字体T"};//设置字号
    private long newsId;
    /**
     * Index into items, read from and written back through DUtils, and sent to the page as the
     * argument of its fontSize JavaScript function.
     */
    private int fontSize;//字体大小
    private String mLink;//文章链接
    /**
     * Template code given by the caller; initData switches on it to pick which presenter request
     * fetches the article.
     */
    private String template;

    /**
     * Article record from the presenter; it is null until handleNewsDetail runs, and doShare does
     * nothing while it is null.
     */
    private SimpleNews mSimpleNews;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and a module holding this view,
        // then injects the presenter into this fragment.
        DaggerNewsDetailComponent
            .builder()
            .appComponent(appComponent)
            .newsDetailModule(new NewsDetailModule(this))
            .build()
            .inject(this);
    }

    /**
     * Stores the three values under keys that initBundle reads back, so a key renamed here must
     * also be renamed there.
     */
    public static Fragment newInstance(long newsId, String mLink, String template) {
        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("SimpleNewsID", newsId);
        mBundle.putString("SimpleNewsLinkUrl", mLink);
        mBundle.putString("SimpleNewsTemplate", template);
        newsDetailFragment.setArguments(mBundle);
        return newsDetailFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_scale_webview;
    }


    @Override
    protected void initBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // Falls back to -1 when the id key is absent.
            newsId = bundle.getLong("SimpleNewsID", -1);
            mLink = bundle.getString("SimpleNewsLinkUrl");
            template = bundle.getString("SimpleNewsTemplate");
        }
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout covers the page with a white background until onPageFinished switches
        // it to state 4.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setBackgroundColor(Color.WHITE);
        fontSize = DUtils.getFontSize(getContext());
        // Appends " xyApp" to the existing user agent rather than replacing it, so the default
        // string is kept.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " xyApp");
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface(getContext());
        javaScriptInterface.setWebWidgetDelegator(this);
        javaScriptInterface.setShareCallback(this);
        // Exposes the interface to page scripts as jsInterface; this fragment receives its
        // video-placement and share callbacks.
        mWebView.addJavascriptInterface(javaScriptInterface, "jsInterface");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Applies the stored size once loading reaches 99 percent; each later progress
                // report at or above 99 calls fontSize again.
                if (newProgress >= 99) {
                    mWebView.loadUrl("javascript:fontSize(" + fontSize + ")");
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                //com.tencent.smtt.sdk.WebView
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                webViewTransport.setWebView(view);
                resultMsg.sendToTarget();
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse response;
                // When the app font is not the default, every request whose URL ends in ttf or TTF
                // is answered with the bundled font asset instead of the network file.
                if (!DUtils.getAppFontIsDefault(mContext) && (url.endsWith("ttf") || url.endsWith("TTF"))) {
                    InputStream inputStream = null;
                    try {
                        inputStream = mContext.getAssets().open("fonts/FZBYST.ttf");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    response = new WebResourceResponse("application/x-font-ttf", "utf-8", inputStream);
                } else {
                    response = super.shouldInterceptRequest(view, url);
                }
                return response;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                boolean overrideLoading;
                if (s.endsWith("apk")) {
                    Uri uri = Uri.parse(s.startsWith("www") ? "http://" + s : s);
                    //创建一个意图
                    final Intent intent = new Intent("android.intent.action.VIEW", uri);
                    //启动活动
                    startActivity(intent);
                    overrideLoading = true;
                } else {
                    overrideLoading = super.shouldOverrideUrlLoading(webView, s);
                }
                return overrideLoading;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mEmptyLayout.setErrorType(4);
                DBaseCommParam mDBaseCommParam = new DBaseCommParam(mContext);
                String appID = mDBaseCommParam.getAppId();
                String AppKey = mDBaseCommParam.getAppKey();
                String ClientID = mDBaseCommParam.getProjectId();
                // Builds a call to the page's getComment with the app id, project id, app key and
                // article id; only the key is quoted, so the other three are written into the
                // script as bare literals.
                String req_comment = "javascript:getComment(" + appID + ", " + ClientID + ", '" + AppKey + "', " + newsId + ")";
                mWebView.loadUrl(req_comment);
            }
        });
        mWebView.setOnLongClickListener(v -> {
            // Only a long press on an image whose hit-test extra is an http URL is sent for QR
            // decoding.
            boolean isClickImg = DecodeQrUtil.isClickImg(mWebView);
            if (isClickImg) {
                String imgUrl = mWebView.getHitTestResult().getExtra();
                if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
                    DecodeQrUtil.DecodeQRCode(imgUrl, new DecodeQrUtil.CallBack() {
                        @Override
                        public void downSuc() {

                        }

                        @Override
                        public void downFail() {

                        }

                        @Override
                        public void decodeSuc(String url) {
                            // The decoded text travels as message 0 to myHandler, whose
                            // handleMessage opens the QR dialog; the download and failure
                            // callbacks are empty, so a failure shows nothing.
                            Message message = new Message();
                            message.what = 0;
                            message.obj = url;
                            myHandler.sendMessage(message);
                        }

                        @Override
                        public void decodeFail() {

                        }
                    });
                }
            }
            // Returning false leaves the long press unconsumed, so the web view's default
            // long-press handling still runs.
            return false;
        });
        ((ScaleGestureWebView) mWebView).setOnTouchScaleListener(new ScaleGestureWebView.OnTouchScaleListener() {
            @Override
            public void onTouchScale() {

            }

            @Override
            public void onTouchScaleBegin() {
                // Reloads the saved size at the start of the gesture so that the step is taken
                // from the stored value.
                fontSize = DUtils.getFontSize(getContext());
            }

            @Override
            public void onTouchScaleEnd(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // A pinch must scale by more than 20 percent either way to change the size by one
                // step; a factor of 1.3 calls upFontSize, while 0.9 changes nothing, and the value
                // is saved in both cases.
                if (scale > 1.2) {
                    upFontSize();
                } else if (scale < 0.8) {
                    downFontSize();
                }
                DUtils.setFontSize(mContext, fontSize);
            }
        });
    }

    /**
     * 缩小字号
     */
    public void downFontSize() {
        // Stepping below 0 restores 0 and only shows a message; otherwise the page gets the new
        // size and the toast shows its label, so a size of 2 becomes 1 and shows items[1].
        fontSize -= 1;
        if (fontSize == -1) {
            fontSize = 0;
            showMessage("已调至最小字体");
        } else {
            changeFontSize(fontSize);
            showMessage(items[fontSize]);
        }
    }

    /**
     * 增大字号
     */
    public void upFontSize() {
        // Mirrors downFontSize: a step to 6 is pulled back to 5, the largest index into items.
        fontSize += 1;
        if (fontSize == 6) {
            fontSize = 5;
            showMessage("已调至最大字体");
        } else {
            changeFontSize(fontSize);
            showMessage(items[fontSize]);
        }
    }

    /**
     * 设置字号
     */
    public void changeFontSize(int fontSize) {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:fontSize(" + fontSize + ")");
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The link loads at once; handleNewsDetail later loads the record's own link only when
        // mLink is empty.
        mWebView.loadUrl(mLink);
        // An id of 0 skips the request; TUPL003 and TUPL101 each have their own presenter call,
        // and every other template goes to getNewsDetail with the template passed along.
        if (newsId != 0) {
            switch (template) {
                case "TUPL003":
                    mPresenter.getBLNewsDetail(newsId);
                    break;
                case "TUPL101":
                    mPresenter.getWZNewsDetail(newsId);
                    break;
                default:
                    mPresenter.getNewsDetail(newsId, template);
            }
        }
    }

    @Override
    public void handleNewsDetail(SimpleNews simpleNews) {
        // Posts the record on the default EventBus for other subscribers, then stores it for
        // sharing.
        EventBus.getDefault().post(simpleNews);
        mSimpleNews = simpleNews;
        if (TextUtils.isEmpty(mLink)) {
            mWebView.loadUrl(simpleNews.getLinkUrl());
        }
    }

    public X5AdvancedWebView getDetailWebView() {
        return mWebView;
    }


    @Override
    public void configWebVideoLocationAndPlay(WebVideoEntity videoEntity) {
        // The player work is posted to the UI thread because this method is reached through the
        // JavaScript interface, whose calls need not arrive on that thread.
        Activity mActivity = getActivity();
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (mWebView != null && videoEntity != null) {
                    // A single player is reused across calls; its absolute layout params are
                    // created or updated from the entity's width, height, x and y.
                    if (videoPlayer == null) {
                        videoPlayer = new LiveGSYVideoPlayer(mContext);
                    }
                    AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) videoPlayer.getLayoutParams();
                    if (params == null) {
                        params = new AbsoluteLayout.LayoutParams(
                            videoEntity.getW(),
                            videoEntity.getH(),
                            videoEntity.getX(),
                            videoEntity.getY()
                        );
                    } else {
                        params.width = videoEntity.getW();
                        params.height = videoEntity.getH();
                        params.x = videoEntity.getX();
                        params.y = videoEntity.getY();
                    }
                    videoPlayer.setLayoutParams(params);
                    // Adds the player to the web view only while it has no parent, so a repeated
                    // call moves it instead of adding it twice.
                    if (!(videoPlayer.getParent() instanceof ViewGroup)) {
                        mWebView.addView(videoPlayer);
                    }
                    initVideoPlayer(videoEntity);
                }
            });
        }
    }

    private void initVideoPlayer(WebVideoEntity videoEntity) {
        // Builds a cover with the stub image and a start button; tapping start plays through the
        // player's Wi-Fi check.
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout, null);
        ImageView ivCover = view.findViewById(R.id.video_player_cover_image);
        ImageView ivStart = view.findViewById(R.id.video_player_cover_start);
        ivStart.setOnClickListener(v -> {
            videoPlayer.startPlayLogicJudgeWifi();
        });
        ImageLoader.with(mContext).load(videoEntity.getStubImgUrl()).into(ivCover);
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Lazy setup with the cover view as thumbnail; the play tag TAG is what the lifecycle
        // methods compare before pausing, resuming or releasing.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
            .setUrl(videoEntity.getVideoUrl())
            .setThumbImageView(view)
            .setSetUpLazy(true)
            .setCacheWithPlay(true)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setPlayTag(TAG)
            .setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    // On completion, as on error, the player leaves fullscreen, all videos are
                    // released and the player is detached from the page; the next
                    // configWebVideoLocationAndPlay adds it back.
                    super.onAutoComplete(url, objects);
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        videoPlayer.onBackFullscreen();
                    }
                    GSYVideoManager.releaseAllVideos();
                    mWebView.removeView(videoPlayer);
                }

                @Override
                public void onPlayError(String url, Object... objects) {
                    super.onPlayError(url, objects);
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        videoPlayer.onBackFullscreen();
                    }
                    GSYVideoManager.releaseAllVideos();
                    mWebView.removeView(videoPlayer);
                }

                @Override
                public void onStartPrepared(String url, Object... objects) {
                    super.onStartPrepared(url, objects);
                    // Stops the page's own audio as soon as the native video starts preparing.
                    String req = "javascript:stopAudio()";
                    mWebView.loadUrl(req);
                }
            }).build(videoPlayer);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.startPlayLogic();
    }

    /**
     * Records whether the shared manager was playing at onPause; onResume resumes playback only
     * when this is true.
     */
    private boolean isPlaying = false;

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager mGsyVideoManager = GSYVideoManager.instance();
        isPlaying = mGsyVideoManager.isPlaying();
        // Pauses only when the manager's current tag is TAG, so a video playing under another tag
        // is left alone.
        if (isPlaying && mGsyVideoManager.getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            // Tells the page to close its own media player every time the fragment stops.
            String req = "javascript:closeMediaPlayer()";
            mWebView.loadUrl(req);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public boolean onBackPressed() {
        // A fullscreen player takes the back press first; the base class handles it only when no
        // player is fullscreen.
        return GSYVideoManager.backFromWindowFull(mContext) || super.onBackPressed();
    }

    private void openDialog(String qrContent) {
        // The dialog is created once and reused, with only its URL replaced on later scans.
        if (readQrDialog == null) {
            readQrDialog = new ReadQrDialog(mContext, qrContent);
        } else {
            readQrDialog.setUrl(qrContent);
        }
        readQrDialog.show();
    }

    private ReadQrDialog readQrDialog;

    private MyHandler myHandler = new MyHandler(this);

    private static class MyHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while messages are pending; once it is
         * cleared, a message does nothing.
         */
        WeakReference<NewsDetailFragment> weakReference;

        MyHandler(NewsDetailFragment newsDetailFragment) {
            weakReference = new WeakReference<>(newsDetailFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what 0 is handled, matching the message built in decodeSuc; empty contents
                // are ignored.
                case 0:
                    String qrContent = (String) msg.obj;
                    NewsDetailFragment fragment = weakReference.get();
                    if (!TextUtils.isEmpty(qrContent) && fragment != null) {
                        fragment.openDialog(qrContent);
                    }
                    break;
            }
        }
    }

    private LiveGSYVideoPlayer videoPlayer;

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages appear as short toasts; the other view callbacks in this class are empty.
        DZToastUtil.showShort(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void doShare(SHARE_MEDIA platform) {
        // Sharing needs a loaded article; the result callback checks mSimpleNews again and reports
        // the article id and the mapped platform id to the presenter.
        if (mSimpleNews != null) {
            BaseShareUtil.getInstance(mContext, media -> {
                if (null != media && null != mSimpleNews) {
                    int platId = BaseShareUtil.changePlatform(media);
                    mPresenter.shareSuc(mSimpleNews.getId(), platId);
                }
            }).shareCustom(mSimpleNews.getTitle(), mSimpleNews.getMeno(), mSimpleNews.getShareUrl(), mSimpleNews.getImgUrl(), platform);
        }
    }
}
