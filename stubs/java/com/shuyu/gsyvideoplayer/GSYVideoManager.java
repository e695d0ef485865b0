// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): no video renderer can be
// had here.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Keeps the one playing player, with the tag and list position it was started with, and pauses,
 * resumes or releases it. Fullscreen players sit over an activity's content under
 * {@link GSYBaseVideoPlayer#FULLSCREEN_ID}.
 */
public class GSYVideoManager {

    private static GSYVideoManager instance;

    private GSYBaseVideoPlayer listener;
    private String playTag = "";
    private int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Stops the playing player (back to its normal state) and forgets its tag and position. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.listener;
        manager.listener = null;
        manager.playTag = "";
        manager.playPosition = -22;
        if (player != null) {
            player.onCompletion();
        }
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    /** Leaves fullscreen if a fullscreen player is open in this context's activity; says whether. */
    public static boolean backFromWindowFull(Context context) {
        View full = fullPlayer(scanForActivity(context));
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    public static boolean isFullState(Activity activity) {
        return fullPlayer(activity) != null;
    }

    private static View fullPlayer(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        return content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
    }
}
