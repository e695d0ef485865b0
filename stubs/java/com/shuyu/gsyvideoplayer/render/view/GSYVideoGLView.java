// Stand-in for GSYVideoPlayer's GSYVideoGLView (com.shuyu.gsyvideoplayer): no video renderer can be
// had here, so there is no GL view; only its effect type is kept, which the players pass on.
package com.shuyu.gsyvideoplayer.render.view;

public final class GSYVideoGLView {

    private GSYVideoGLView() {
    }

    /** A GL shader effect for the picture. */
    public interface ShaderInterface {
    }
}
