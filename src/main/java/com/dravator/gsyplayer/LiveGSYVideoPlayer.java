/*
 * A video player view built on the standard GSY player that treats streaming addresses as live:
 * setUp flags m3u8, rtmp and rtsp URLs, and that flag then hides the progress bar and time labels,
 * skips the progress timer and seek dialog, and blocks seek gestures. It swaps in its own layout,
 * icons and render view, shows a toast on errors depending on connectivity and URL, and hides the
 * thumbnail once a surface is updated. Fullscreen copies are configured through cloneParams and
 * startWindowFullscreen, which carry the live flag and the right-icon setting across. The
 * small-window and top-container flags are read only when the UI state next changes.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;

public class LiveGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Looked up in init and null until then; addRightMoreListener writes to it directly.
     */
    protected ImageView mRightImageView;

    /**
     * Kept so startWindowFullscreen can attach the same listener to the fullscreen copy's icon.
     */
    protected View.OnClickListener mRightMoreListener;
    // 用来控制是否在ui全屏的时候显示右侧的icon
    protected boolean isShowRightIconForFullWindow = false;
    // 小屏幕的时候是否显示title
    private boolean isShowTitleForSmallWindow = false;
    // 是否显示出错提示
    private boolean isShowErrTip = true;

    /**
     * Read only in changeUiToNormal.
     */
    private boolean isShowTopContainer = false;

    /**
     * When true, single taps run the base double-tap handling, double taps do nothing, and the top
     * and bottom containers are hidden on pause, playing and normal states.
     */
    private boolean isSmallerWindowForJJRB = false;

    /**
     * Set by setUp and copied to the fullscreen copy by cloneParams.
     */
    private boolean isLiveAddress;//是否为直播地址，直播地址进度条设置为View.INVISIBLE

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.noah_gsy_video_layout;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mRightImageView = (ImageView) findViewById(R.id.imageViewRight);
        // Goes through the setViewShowState override below, which passes INVISIBLE straight on to
        // the base.
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        // The thumbnail is shown when the state is -1, normal or error.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // Replaces the base fullscreen click handling with a call that passes true for both
        // actionBar and statusBar.
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(mContext, true, true);
            }
        });

        mTopContainer.setVisibility(GONE);

        if (isShowTitleForSmallWindow) {
            getTitleTextView().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the title keeps its space in the layout.
            getTitleTextView().setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.noah_gsy_ic_video_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.noah_gsy_ic_video_shrink;
    }

    @Override
    protected void updateStartImage() {
        // Only an ImageView start button is updated; playing shows the play-button selector and
        // every other state shows the small play icon.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.noah_gsy_selector_video_play_button);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.noah_gsy_ic_player_small_play);
            } else {
                imageView.setImageResource(R.drawable.noah_gsy_ic_player_small_play);
            }
        }
    }

    @Override
    public void onError(int what, int extra) {
        // The base handles the error state first; the toast is then chosen in order: no network,
        // empty URL, anything else. An empty URL while offline therefore shows the network
        // message.
        super.onError(what, extra);
        if (isShowErrTip) {
            if (!hasInternet(getContext())) {
                Toast.makeText(getContext(), R.string.noah_gsy_video_current_net_error, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mUrl)) {
                Toast.makeText(getContext(), R.string.noah_gsy_video_empty_url_tips, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.noah_gsy_video_play_fail_tips, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True only when an active network exists and is both available and connected; a null manager
     * or no active network gives false.
     */
    public static boolean hasInternet(Context context) {
        boolean hasInternet = false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isAvailable() && networkinfo.isConnected()) {
                hasInternet = true;
            }
        }
        return hasInternet;
    }

    @Override
    protected void addTextureView() {
        // 使用自定义的 CustomRenderView
        mTextureView = new CustomRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this,
                this, mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        // The base runs first; the thumbnail is hidden afterwards so it no longer covers the
        // video.
        super.onSurfaceUpdated(surface);
        // 去掉图片控件
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void setViewShowState(View view, int visibility) {
        // Each time the bottom container is shown, progress and time views are reset for the
        // current live flag. Example: live URL, base asks for mBottomProgressBar VISIBLE, so it is
        // set GONE instead.
        if (view == mBottomContainer && visibility == VISIBLE) {
            setProgressAndTimeShowState(this, isLiveAddress);
        }

        if (view == mBottomProgressBar && visibility == VISIBLE && isLiveAddress) {
            mBottomProgressBar.setVisibility(View.GONE);
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();

        // Hidden again after the base has laid out the preparing UI; INVISIBLE skips the progress
        // reset branch above.
        setViewShowState(mBottomContainer, View.INVISIBLE);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();

        setViewShowState(mBottomContainer, View.INVISIBLE);
    }

    public void startPlayLogicJudgeWifi() {
        clickStartIcon();
    }

    /*
        设置菜单栏右侧icon的点击事件
     */
    public void addRightMoreListener(OnClickListener listener) {
        mRightMoreListener = listener;
        mRightImageView.setOnClickListener(mRightMoreListener);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Both players are cast, so both must be this class. Only the right-icon and live flags
        // are copied; the small-window, top-container and error-tip flags keep their defaults on
        // the copy.
        super.cloneParams(from, to);
        LiveGSYVideoPlayer fm = (LiveGSYVideoPlayer) from;
        LiveGSYVideoPlayer td = (LiveGSYVideoPlayer) to;
        td.isShowRightIconForFullWindow = fm.isShowRightIconForFullWindow;
        td.isLiveAddress = fm.isLiveAddress;
    }

    public void setShowRightIcon(boolean isShowRightIcon) {
        isShowRightIconForFullWindow = isShowRightIcon;
    }

    public void setSmallerWindowForJJRB(boolean isSmallerWindowForJJRB) {
        this.isSmallerWindowForJJRB = isSmallerWindowForJJRB;
    }


    public void setShowTopContainer(boolean isShowTopContainer) {
        this.isShowTopContainer = isShowTopContainer;
    }

    // 是否显示出错提示
    public void isShowErrTip(boolean isShowErrTip){
        this.isShowErrTip = isShowErrTip;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // A null result from the base is returned as is.
        GSYBaseVideoPlayer ngs = super.startWindowFullscreen(context, actionBar, statusBar);
        if (ngs != null) {
            final LiveGSYVideoPlayer gLivePlayer = (LiveGSYVideoPlayer) ngs;
            // The icon is shown only if the copied flag is set, the copy is fullscreen and the
            // icon exists; it reuses this player's listener.
            if (gLivePlayer.isShowRightIconForFullWindow && gLivePlayer.mIfCurrentIsFullscreen && gLivePlayer.mRightImageView != null) {
                gLivePlayer.mRightImageView.setVisibility(View.VISIBLE);
                if (mRightMoreListener != null)
                    gLivePlayer.mRightImageView.setOnClickListener(mRightMoreListener);
            }

            gLivePlayer.getTitleTextView().setVisibility(View.VISIBLE);
            gLivePlayer.getTitleTextView().setText(mTitle);

            // Configures the copy's views using this player's live flag.
            setProgressAndTimeShowState(gLivePlayer, isLiveAddress);
        }
        return ngs;
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        // A null or empty URL returns false without calling the base. If the base rejects the URL,
        // isLiveAddress keeps its previous value.
        if (!TextUtils.isEmpty(url) && super.setUp(url, cacheWithPlay, cachePath, title)) {
            if (mUrl.contains(".m3u8") || mUrl.contains(".M3U8") ||
                    mUrl.startsWith("rtmp") || mUrl.startsWith("RTMP") ||
                    mUrl.startsWith("rtsp") || mUrl.startsWith("RTSP")) {
                isLiveAddress = true;
            } else {
                isLiveAddress = false;
            }
            return true;
        }

        return false;
    }

    /*
     *  根据当前的配置判断是否展示进度条和时间
     */
    protected void setProgressAndTimeShowState(LiveGSYVideoPlayer player, boolean isState) {
        if (isState) {
            player.mCurrentTimeTextView.setVisibility(View.INVISIBLE);
            player.mTotalTimeTextView.setVisibility(View.INVISIBLE);
            player.mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            player.mCurrentTimeTextView.setVisibility(VISIBLE);
            player.mTotalTimeTextView.setVisibility(VISIBLE);
            player.mProgressBar.setVisibility(VISIBLE);
        }
    }

    public ImageView getRightShareIcon() {
        return mRightImageView;
    }

    public ViewGroup getTopContainer() {
        return mTopContainer;
    }

    public ViewGroup getBottomContainer() {
        return mBottomContainer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Dialogs are dismissed on the fullscreen player before the base restores the normal view;
        // the cast requires that player to be this class.
        final LiveGSYVideoPlayer landLayoutVideo = (LiveGSYVideoPlayer) gsyVideoPlayer;
        landLayoutVideo.dismissProgressDialog();
        landLayoutVideo.dismissVolumeDialog();
        landLayoutVideo.dismissBrightnessDialog();
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    protected void startProgressTimer() {
        // For live addresses the timer never starts, so progress and time are not updated.
        if (!isLiveAddress) {
            super.startProgressTimer();
        }
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // The seek preview dialog is suppressed for live addresses.
        if (!isLiveAddress) {
            super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        }
    }

    @Override
    protected void touchSurfaceUp() {
        // For live addresses, base handling is skipped only while mChangePosition is true; other
        // touches still reach the base.
        if (!isLiveAddress || !mChangePosition) {
            super.touchSurfaceUp();
        }
    }

    @Override
    protected void touchSurfaceMove(float absDeltaX, float absDeltaY, float mOldX) {
        // Same rule as touchSurfaceUp, so live addresses receive no position change from dragging.
        if (!isLiveAddress || !mChangePosition) {
            super.touchSurfaceMove(absDeltaX, absDeltaY, mOldX);
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        // Overwrites the base total-time text with the formatted time prefixed by "/".
        mTotalTimeTextView.setText("/" + CommonUtil.stringForTime(totalTime));
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        // Brings the thumbnail back on error.
        setViewShowState(mThumbImageViewLayout, View.VISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // Small-window mode hides both containers after the base has shown them.
        if (isSmallerWindowForJJRB) {
            setViewShowState(mTopContainer, View.INVISIBLE);
            setViewShowState(mBottomContainer, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (isSmallerWindowForJJRB) {
            setViewShowState(mTopContainer, View.INVISIBLE);
            setViewShowState(mBottomContainer, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Order matters: the small-window check runs last and hides the top container whatever
        // isShowTopContainer says.
        if (isShowTopContainer) {
            setViewShowState(mTopContainer, View.VISIBLE);
        } else {
            setViewShowState(mTopContainer, View.INVISIBLE);
        }
        if (isSmallerWindowForJJRB) {
            setViewShowState(mTopContainer, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    protected void onClickUiToggle() {
        if (isSmallerWindowForJJRB) {
            // Single taps take the base double-tap path instead of toggling the controls.
            super.touchDoubleUp();  //这里和touchDoubleUp共用处理
        } else {
            super.onClickUiToggle();
        }

    }

    @Override
    protected void touchDoubleUp() {
        // In small-window mode double taps are ignored, so the base double-tap action is reached
        // only through single taps.
        if (!isSmallerWindowForJJRB) {
            super.touchDoubleUp();
        }
    }
}
