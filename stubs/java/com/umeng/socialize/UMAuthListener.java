// Stand-in for Umeng share's UMAuthListener (com.umeng.socialize): no sign-in service can be had here.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    /** The {@code action} of a profile request (getPlatformInfo). */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    /** {@code data} holds the user's "uid", "name" and "iconurl". */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
