/*
 * Shows a video splash ad whose settings arrive as a serialized config in the fragment arguments;
 * initBundleData copies them into fields in onCreate, and initWidget reads those fields when the
 * layout is built. Playback uses a cached copy under filePath, named from the MD5 of the video
 * URL, when one exists; otherwise it streams the URL and, on Wi-Fi, starts a background download
 * to that name for later launches. The mute button changes the system music stream volume, and the
 * volume seen on the first change is restored in onDestroy. Skip taps and playback completion are
 * passed to the VideoSplashEvent set by the host, if any.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.tools.ScreenSizeHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import timber.log.Timber;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class VideoSplashFragment extends Fragment implements
        MediaPlayer.OnCompletionListener {

    private SplashVideoView splashVideoView;
    private RelativeLayout rl_videoRoot;
    private TextView tv_wifiPrestrain, tv_skipOut;
    private ImageView iv_mute;
    private RelativeLayout bottomViewLayout;
    private ImageView iv_bottom_logo;
    /**
     * Share of the screen height left for the video; the rest, minus the virtual key bar, becomes
     * the bottom logo strip. initBundleData replaces this default with the config value.
     */
    private float ADV_PARENT_HEIGHT_PERCENT = 0.80f;
    private boolean isFullScreen = false;
    private boolean isWifiPrestrain = true;
    private boolean isNeedMute = true;
    private boolean isNeedSkipOut = true;
    /**
     * Starts false but is set to true by the setVideoVoice(true) call at the end of initWidget.
     */
    private boolean isVoiceOpen;
    private String videoPath = "";
    private String fileName = "";
    /**
     * Ends with a separator because videoFilePath is built by plain concatenation with fileName.
     */
    private String filePath = Environment.getExternalStorageDirectory() + File.separator + "XinHuaShe/ad/";
    /**
     * Filled in by autoDownLoad and read again by its download error callback.
     */
    private String videoFilePath = "";
    private VideoSplashModeConfig splashModeConfig;
    private SplashVideo mSplashVideo;
    private int bottomImageLogoResId;
    private String bottomImageLogoUrl;
    /**
     * Music stream volume from before the first change made by setVoiceOpenState; onDestroy writes
     * it back.
     */
    private int mCurrentVolume;

    /**
     * The config goes into the arguments under the same key that initBundleData reads, so it is
     * available again when the fragment is recreated from its arguments.
     */
    public static VideoSplashFragment newInstance(VideoSplashModeConfig splashModeConfig) {
        VideoSplashFragment splashFragment = new VideoSplashFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("VideoSplashModeConfig", splashModeConfig);
        splashFragment.setArguments(bundle);
        return splashFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because initWidget decides visibility and playback from
        // the fields set here.
        initBundleData();
    }

    private void initBundleData() {
        if (getArguments() != null && getArguments().getSerializable("VideoSplashModeConfig") != null) {
            splashModeConfig = (VideoSplashModeConfig) getArguments().getSerializable("VideoSplashModeConfig");
        } else {
            // A default config has no SplashVideo, so videoPath stays empty and initWidget starts
            // no playback.
            splashModeConfig = new VideoSplashModeConfig();
        }
        mSplashVideo = splashModeConfig.getSplashVideo();
        if (mSplashVideo != null) {
            videoPath = mSplashVideo.getVideoPath();
        }
        isFullScreen = splashModeConfig.isFullScreen();
        isWifiPrestrain = splashModeConfig.isWifiPrestrain();
        isNeedMute = splashModeConfig.isNeedMute();
        isNeedSkipOut = splashModeConfig.isNeedSkipOut();
        ADV_PARENT_HEIGHT_PERCENT = splashModeConfig.getADV_PARENT_HEIGHT_PERCENT();
        bottomImageLogoResId = splashModeConfig.getBottomImageLogoResId();
        bottomImageLogoUrl = splashModeConfig.getBottomImageLogoUrl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_splash_layout, container, false);
        initWidget(view);
        return view;
    }

    private void initWidget(View view) {
        rl_videoRoot = view.findViewById(R.id.rl_videoRoot);
        splashVideoView = view.findViewById(R.id.splash_videoView);
        tv_wifiPrestrain = view.findViewById(R.id.tv_wifiDownLoadHint);
        tv_skipOut = view.findViewById(R.id.tv_jumpVideo);
        iv_mute = view.findViewById(R.id.iv_mute);
        bottomViewLayout = view.findViewById(R.id.rl_xhs_logo);
        iv_bottom_logo = view.findViewById(R.id.logo);
        splashVideoView.setOnCompletionListener(this);
        splashVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what,
                                          int extra) {
                        // Any background on the video view stays until the first frame is drawn
                        // and is then cleared so it does not hide the video; returning true marks
                        // the info event as handled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            splashVideoView.setBackgroundColor(Color.TRANSPARENT);
                        }

                        return true;
                    }
                });
            }
        });
        if (isFullScreen) {
            bottomViewLayout.setVisibility(View.GONE);
        } else {
            bottomViewLayout.setVisibility(View.VISIBLE);
            // Only in non-full-screen mode is the logo strip shown, so its height is computed and
            // its image loaded only in this branch.
            reLayXhsLogHeight();
            setBottomImage();//显示底部图标
        }
        if (isNeedSkipOut) {
            tv_skipOut.setVisibility(View.VISIBLE);
        } else {
            tv_skipOut.setVisibility(View.GONE);
        }
        if (isNeedMute) {
            iv_mute.setVisibility(View.VISIBLE);
        } else {
            iv_mute.setVisibility(View.GONE);
        }
        if (isWifiPrestrain) {
            tv_wifiPrestrain.setVisibility(View.VISIBLE);
        } else {
            tv_wifiPrestrain.setVisibility(View.GONE);
        }

        tv_skipOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSplashEvent != null) {
                    videoSplashEvent.skipOut(mSplashVideo);
                }
            }
        });

        iv_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current state, so each tap swaps the icon and switches the stream
                // between silent and half volume.
                setVideoVoice(!isVoiceOpen);
            }
        });
        //初始为开启声音
        setVideoVoice(true);
        // With no video URL nothing is played, so onCompletion never fires and the host is told
        // nothing unless the user taps skip.
        if (!TextUtils.isEmpty(videoPath)) {
            handleSplash();
        }
    }

    /**
     * 处理逻辑，是否下载
     */
    private void handleSplash() {
        //已经缓存过视频，则直接播放本地文件，否则播放网络视频
        boolean eixt = autoDownLoad();
        // The download started inside autoDownLoad is not awaited, so a first launch streams the
        // URL and only later launches find the local file.
        if (eixt) {
            //本地
            playVideo(videoFilePath);
        } else {
            //网络
            playVideo(videoPath);
        }
    }

    //动态设置底部logo高度
    private void reLayXhsLogHeight() {
        if (isAdded()) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                    bottomViewLayout.getLayoutParams();
            int screenHeight = ScreenSizeHelper.getScreenHeightHasVirtualKey(getActivity());
            int virtualKeyHeight = ScreenSizeHelper.getHeightOfVirtualKey(getActivity());
            // Example: screen 1920 px, fraction 0.80, key bar 120 px gives 1920 × 0.20 − 120 = 264
            // px.
            float xhs_logo_height = screenHeight * (1 - ADV_PARENT_HEIGHT_PERCENT) - virtualKeyHeight;
            Timber.i("屏幕高度-虚拟键高度-Logo高度:" + screenHeight + "---" + virtualKeyHeight + "---" + xhs_logo_height + "--");
            // The cast truncates any fraction of a pixel.
            lp.height = (int) xhs_logo_height;
            bottomViewLayout.setLayoutParams(lp);
            bottomViewLayout.requestLayout();
        }
    }

    /**
     * 播放视频
     *
     * @param vodUrl 视频路径
     */
    private void playVideo(String vodUrl) {
        Uri mVideoUri = Uri.parse(vodUrl);
        splashVideoView.setVideoPath(mVideoUri.toString());
        splashVideoView.start();
        splashVideoView.requestFocus();
    }

    /**
     * 判断视频是否已缓存，未缓存时在WIFI下自动下载
     */
    public boolean autoDownLoad() {
        // True only when a non-empty file already exists at the cache path; it describes the state
        // before any download begun here.
        boolean eixt = false;
        if (!TextUtils.isEmpty(videoPath)) {
            // Hashing the URL gives each video its own stable file name, so the same URL always
            // maps to the same cached file.
            fileName = MD5.get32MD5Str(videoPath) + ".mp4";
            videoFilePath = filePath + fileName;
            File file = new File(videoFilePath);
            // File.length() returns 0 for a file that does not exist, so this one check rejects
            // both a missing file and an empty one.
            if (file.length() > 0) {//判断文件
                eixt = true;//存在
            } else {
                if (file.exists()) {
                    // A leftover zero-length file is removed so that the download writes a fresh
                    // file.
                    file.delete();//删除空文件
                }
                // Without Wi-Fi nothing is fetched, and this launch and later ones keep streaming
                // until a launch on Wi-Fi caches the file.
                if (DeviceUtils.isWifiOpen(getActivity())) {//仅在WIFI下下载
                    // Progress and completion are ignored; the call returns at once and the result
                    // depends only on the file check above.
                    RxDownload.getInstance(HBaseApplication.getInstance()).download(videoPath, fileName, filePath)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(@NonNull Disposable disposable) throws Exception {

                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<DownloadStatus>() {
                                @Override
                                public void accept(DownloadStatus status) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A partial file would have a length above zero and would be
                                    // taken as a complete cache on the next launch, so it is
                                    // deleted when the download fails.
                                    File file = new File(videoFilePath);
                                    //下载失败，删除不完整的文件
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                }
                            }, new Action() {
                                @Override
                                public void run() throws Exception {

                                }
                            });
                }
            }
        }
        return eixt;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reports the end of playback with the configured SplashVideo, which may be null; with no
        // listener registered nothing happens.
        if (videoSplashEvent != null) {
            videoSplashEvent.onPalyEnd(mSplashVideo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls start each time the fragment resumes; onPause calls stopPlayback on the same view.
        splashVideoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        splashVideoView.stopPlayback();
    }

    /**
     * Host callbacks for leaving the splash; both receive the SplashVideo from the config.
     */
    public interface VideoSplashEvent {
        /**
         * 跳过广告回调
         *
         * @param splashVideo
         */
        void skipOut(SplashVideo splashVideo);

        /**
         * 视频结束回调
         *
         * @param splashVideo
         */
        void onPalyEnd(SplashVideo splashVideo);
    }

    public VideoSplashEvent getVideoSplashEvent() {
        return videoSplashEvent;
    }

    public void setVideoSplashEvent(VideoSplashEvent videoSplashEvent) {
        this.videoSplashEvent = videoSplashEvent;
    }

    /**
     * Set by the host through setVideoSplashEvent; stays null until then, and every caller checks
     * for null.
     */
    private VideoSplashEvent videoSplashEvent;

    /**
     * The argument means sound on, and setVoiceOpenState takes the opposite flag (silent), so true
     * passes false; the icon and isVoiceOpen are kept in step with the stream volume.
     */
    private void setVideoVoice(boolean isOpen) {
        if (isOpen) {
            iv_mute.setImageResource(R.mipmap.voice_open);
            setVoiceOpenState(false);//打开
            isVoiceOpen = true;
        } else {
            iv_mute.setImageResource(R.mipmap.voice_close);
            setVoiceOpenState(true);//关闭
            isVoiceOpen = false;
        }
    }

    /**
     * Becomes true after the first call to setVoiceOpenState, so later calls never overwrite the
     * saved mCurrentVolume.
     */
    boolean flag = false;

    /**
     * 设置声音状态，开启or静音
     */
    private void setVoiceOpenState(boolean isSilent) {
        try {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // 获得当前音量
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (!flag) {
                mCurrentVolume = currentVolume;
                flag = true;
            }
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (isSilent) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0); // 设置静音
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume / 2, 0); // 设置为最大音量的一半
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the saved volume back to the music stream; it skips the call when the fragment has no
     * activity and prints any exception.
     */
    private void reBackVoiceState() {
        try {
            if (getActivity() != null) {
                AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0); // 恢复音量
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while getActivity may still return the host.
        reBackVoiceState();
        super.onDestroy();
    }

    /**
     * A logo URL takes priority over a resource id, and an id of 0 means no local image, so the
     * view keeps its layout default.
     */
    private void setBottomImage() {
        if (TextUtils.isEmpty(bottomImageLogoUrl)) {
            if (bottomImageLogoResId != 0) {
                iv_bottom_logo.setImageResource(bottomImageLogoResId);
            }
        } else {
            ImageLoader.with(getActivity()).load(bottomImageLogoUrl).into(iv_bottom_logo);
        }
    }
}
