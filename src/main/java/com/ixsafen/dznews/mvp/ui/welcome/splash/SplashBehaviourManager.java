/*
 * Sets up and starts a splash screen in picture or video mode through chained bind calls. A caller
 * binds a SplashView, the config for the chosen mode and optionally an event listener, then calls
 * startSplash. startSplash builds the fragment on first use and hands it to the SplashView. Each
 * fragment is built once and reused, so a config bound after the first start is not picked up. A
 * listener bound later is passed on to an existing fragment.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

public class SplashBehaviourManager  {
    /**
     * Skip button corners, read by PictureSplashFragment.setTvCountDown when it places the button.
     */
    public static final int COUNTDOWN_LOACTION_LEFT_UP = 0;
    public static final int COUNTDOWN_LOACTION_RIGHT_UP = 1;
    public static final int COUNTDOWN_LOACTION_LEFT_BOTTOM = 2;
    public static final int COUNTDOWN_LOACTION_RIGHT_BOTTOM = 3;

    //类型
    public static final int SPLASH_MODE_PICTURE = 0X11;
    /**
     * Mode codes passed to startSplash; any other value makes it do nothing and just return the
     * manager.
     */
    public static final int SPLASH_MODE_VOIDE = 0X12;

    private SplashView mSplashView = null;
    private int splashMode = SPLASH_MODE_PICTURE;


    private PictureSplashFragment pictureSplashFragment = null;
    private VideoSplashFragment videoSplashFragment = null;

    private PictureSplashModeConfig pictureSplashModeConfig = null;
    private VideoSplashModeConfig videoSplashModeConfig = null;


    private PictureSplashFragment.PictureSplashEvent pictureSplashEvent = null;
    private VideoSplashFragment.VideoSplashEvent videoSplashEvent = null;



    public SplashBehaviourManager bindSplashView(SplashView splashView) {
        this.mSplashView = splashView;
        return this;
    }

    public SplashBehaviourManager bindConfig(PictureSplashModeConfig pictureSplashModeConfig) {
        this.pictureSplashModeConfig = pictureSplashModeConfig;
        return this;
    }

    public SplashBehaviourManager bindConfig(VideoSplashModeConfig videoSplashModeConfig) {
        this.videoSplashModeConfig = videoSplashModeConfig;
        return this;
    }

    /**
     * Checks the config before building the fragment and the view afterwards, throwing
     * NullPointerException if either is missing. The listener is attached only when the fragment
     * is first built here. Calling again reuses the same fragment and executes it again.
     */
    public SplashBehaviourManager startSplash(int splashMode) {
        if (splashMode == SPLASH_MODE_PICTURE) {
            if(pictureSplashModeConfig==null){
                throw new NullPointerException("you must to bind pictureSplashModeConfig!");
            }
            if (pictureSplashFragment == null) {
                pictureSplashFragment = PictureSplashFragment.newInstance(pictureSplashModeConfig);
                if (pictureSplashEvent != null) {
                    pictureSplashFragment.setPictureSplashEvent(pictureSplashEvent);
                }
            }
            if (mSplashView == null) {
                throw new NullPointerException("you must to bind SplashView!");
            }
            mSplashView.executeSplash(pictureSplashFragment);
        } else if (splashMode == SPLASH_MODE_VOIDE) {
            if(videoSplashModeConfig==null){
                throw new NullPointerException("you must to bind videoSplashModeConfig!");
            }
            if (videoSplashFragment == null) {
                videoSplashFragment = VideoSplashFragment.newInstance(videoSplashModeConfig);
                if (videoSplashEvent != null) {
                    videoSplashFragment.setVideoSplashEvent(videoSplashEvent);
                }
            }
            if (mSplashView == null) {
                throw new NullPointerException("you must to bind SplashView!");
            }
            mSplashView.executeSplash(videoSplashFragment);
        }
        return this;
    }



    public SplashBehaviourManager bindPictureSplashEvent(PictureSplashFragment.PictureSplashEvent event) {
        this.pictureSplashEvent = event;
        if (this.pictureSplashFragment != null) {
            this.pictureSplashFragment.setPictureSplashEvent(pictureSplashEvent);
        }
        return this;
    }

    public SplashBehaviourManager bindVideoSplashEvent(VideoSplashFragment.VideoSplashEvent event) {
        this.videoSplashEvent = event;
        if (this.videoSplashFragment != null) {
            this.videoSplashFragment.setVideoSplashEvent(videoSplashEvent);
        }
        return this;
    }

    /**
     * Stops only the picture fragment's countdown, and does nothing before a picture splash has
     * been started.
     */
    public void stopTimer() {
        if (this.pictureSplashFragment != null) {
            this.pictureSplashFragment.stopTimer();
        }
    }
}
