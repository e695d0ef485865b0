// Stand-in for GSYVideoPlayer's GSYVideoGLViewBaseRender (com.shuyu.gsyvideoplayer): no video
// renderer can be had here; the players only pass it on.
package com.shuyu.gsyvideoplayer.render.glrender;

/** A custom GL renderer for the picture. */
public abstract class GSYVideoGLViewBaseRender {
}
