// Stand-in for Umeng share's UMImage (com.umeng.socialize): no share service can be had here.
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share: a drawable resource or an image address. */
public class UMImage {
    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }

    @Override
    public String toString() {
        return url != null ? url : "resource 0x" + Integer.toHexString(resId);
    }
}
