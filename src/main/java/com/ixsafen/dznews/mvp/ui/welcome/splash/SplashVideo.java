package com.ixsafen.dznews.mvp.ui.welcome.splash;

import java.io.Serializable;

/**
 * The video of a video splash: its network address. Serializable, as it travels inside
 * VideoSplashModeConfig.
 */
public class SplashVideo implements Serializable {

    private String videoPath;

    public SplashVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
