// Stand-in for GSYVideoPlayer's MeasureHelper (com.shuyu.gsyvideoplayer): no video renderer can be had here.
package com.shuyu.gsyvideoplayer.utils;

public final class MeasureHelper {

    private MeasureHelper() {
    }

    /** Gives a render view the size of the video it shows. */
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }
}
