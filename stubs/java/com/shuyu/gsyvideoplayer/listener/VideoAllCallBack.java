// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer): no video renderer can
// be had here.
package com.shuyu.gsyvideoplayer.listener;

/** Events of a player; {@code objects} holds the title and the player. */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
