// Stand-in for Umeng share's ShareAction (com.umeng.socialize): no share service can be had here.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * No platform's share provider is installed here. {@link #share()} logs what would be shared and
 * reports it as shared (onStart, then onResult) for the chosen platform, so the app's own
 * after-share path runs; {@link #open()} shows the display list to choose a platform from, then
 * does the same for the chosen one.
 */
public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Activity mActivity;
    private String mText;
    private String mSubject;
    private Object mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener[] mListenerList = new UMShareListener[0];

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withSubject(String subject) {
        mSubject = subject;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        mDisplayList = displayList;
        return this;
    }

    /** One listener for all platforms, or one per platform of the display list. */
    public ShareAction setListenerList(UMShareListener... listenerList) {
        mListenerList = listenerList;
        return this;
    }

    public void share() {
        share(mPlatform, mCallback);
    }

    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].name();
        }
        new AlertDialog.Builder(mActivity)
                .setItems(names, (dialog, which) -> {
                    UMShareListener listener = mListenerList.length == 0 ? null
                            : mListenerList[mListenerList.length == 1 ? 0 : Math.min(which, mListenerList.length - 1)];
                    share(mDisplayList[which], listener);
                })
                .show();
    }

    private void share(SHARE_MEDIA platform, UMShareListener listener) {
        Log.i(TAG, "share to " + platform + ": subject=" + mSubject + ", text=" + mText + ", media=" + mMedia);
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
