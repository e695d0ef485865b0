/*
 * Holds the video splash settings read by VideoSplashFragment: three display flags, all true by
 * default, and the SplashVideo to play. The full-screen flag, height fraction and logo source come
 * from the SplashConfigMode superclass.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

/**
 * 视频开屏广告 配置
 */
public class VideoSplashModeConfig extends SplashConfigMode {

    private boolean isWifiPrestrain = true;
    private boolean isNeedMute = true;
    private boolean isNeedSkipOut = true;

    /**
     * Null unless set, in which case the fragment has no URL and plays nothing.
     */
    private SplashVideo splashVideo;

    public SplashVideo getSplashVideo() {
        return splashVideo;
    }

    public void setSplashVideo(SplashVideo splashVideo) {
        this.splashVideo = splashVideo;
    }

    public boolean isWifiPrestrain() {
        return isWifiPrestrain;
    }

    public void setWifiPrestrain(boolean wifiPrestrain) {
        isWifiPrestrain = wifiPrestrain;
    }

    public boolean isNeedMute() {
        return isNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        isNeedMute = needMute;
    }

    public boolean isNeedSkipOut() {
        return isNeedSkipOut;
    }

    public void setNeedSkipOut(boolean needSkipOut) {
        isNeedSkipOut = needSkipOut;
    }
}
