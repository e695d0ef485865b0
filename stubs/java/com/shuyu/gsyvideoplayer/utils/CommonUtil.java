// Stand-in for GSYVideoPlayer's CommonUtil (com.shuyu.gsyvideoplayer): no video renderer can be had here.
package com.shuyu.gsyvideoplayer.utils;

import java.util.Locale;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** A time in ms as "mm:ss", or "h:mm:ss" from an hour up; "00:00" for none or a day or more. */
    public static String stringForTime(int timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
