// Stand-in for GSYVideoPlayer's IGSYSurfaceListener (com.shuyu.gsyvideoplayer): no video renderer
// can be had here.
package com.shuyu.gsyvideoplayer.render.view.listener;

import android.view.Surface;

/** Told by a render view about its drawing surface. */
public interface IGSYSurfaceListener {
    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    /** Returns whether the surface may be released now. */
    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceUpdated(Surface surface);
}
