/*
 * Holds the settings shared by both splash modes, with defaults: picture mode, pictures above a
 * bottom logo band, and the skip button enabled at the top right. It is Serializable because
 * PictureSplashFragment receives it through a Bundle.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import java.io.Serializable;

public class SplashConfigMode  implements Serializable {

    protected int splashType = SplashBehaviourManager.SPLASH_MODE_PICTURE;
    /**
     * When true, the fragment hides the bottom band and the height fraction is not applied.
     */
    protected boolean isFullScreen = false;
    protected int countDownViewLocation = SplashBehaviourManager.COUNTDOWN_LOACTION_RIGHT_UP;
    /**
     * Share of usable screen height given to the pictures; the band gets (1 - this) of it, so 0.8
     * leaves one fifth for the logo band.
     */
    protected float ADV_PARENT_HEIGHT_PERCENT = 0.8f;
    /**
     * 0 means no resource image; in the fragment a non-empty bottomImageLogoUrl takes precedence
     * over it.
     */
    protected int bottomImageLogoResId;//图片资源
    protected String bottomImageLogoUrl;//Url地址
    protected boolean openSkipOut = true;//是否打开跳过

    public int getSplashType() {
        return splashType;
    }

    public void setSplashType(int splashType) {
        this.splashType = splashType;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public int getCountDownViewLocation() {
        return countDownViewLocation;
    }

    public void setCountDownViewLocation(int countDownViewLocation) {
        this.countDownViewLocation = countDownViewLocation;
    }

    public float getADV_PARENT_HEIGHT_PERCENT() {
        return ADV_PARENT_HEIGHT_PERCENT;
    }

    public void setADV_PARENT_HEIGHT_PERCENT(float ADV_PARENT_HEIGHT_PERCENT) {
        this.ADV_PARENT_HEIGHT_PERCENT = ADV_PARENT_HEIGHT_PERCENT;
    }

    public int getBottomImageLogoResId() {
        return bottomImageLogoResId;
    }

    public void setBottomImageLogoResId(int bottomImageLogoResId) {
        this.bottomImageLogoResId = bottomImageLogoResId;
    }

    public String getBottomImageLogoUrl() {
        return bottomImageLogoUrl;
    }

    public void setBottomImageLogoUrl(String bottomImageLogoUrl) {
        this.bottomImageLogoUrl = bottomImageLogoUrl;
    }

    public boolean isOpenSkipOut() {
        return openSkipOut;
    }

    public void setOpenSkipOut(boolean openSkipOut) {
        this.openSkipOut = openSkipOut;
    }
}
