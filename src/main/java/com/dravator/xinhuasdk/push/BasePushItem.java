/*
 * Only accessors are declared, and each subclass decides where the values come from. Being
 * Serializable, an item can travel as an Intent extra.
 */
package com.dravator.xinhuasdk.push;

import java.io.Serializable;

/**
 * A received push message, as the app shows it.
 */
public abstract class BasePushItem implements Serializable {

    public abstract String getTitle();

    public abstract String getContent();

    public abstract String getImageUrl();

    public abstract boolean isShowBigPictrue();

    public abstract boolean isMulti();

    public abstract boolean isNewsNotification();

    public abstract int getNewsType();

    public abstract boolean isShowGetuiDialog();
}
