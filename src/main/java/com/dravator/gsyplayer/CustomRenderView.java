/*
 * Puts a plain SurfaceView into the player's container in place of the default render view. The
 * SurfaceView's holder callback passes each surface event, created, resized and destroyed,
 * straight on to the player's IGSYSurfaceListener, which is how the player learns which Surface to
 * draw on.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/**
 * Render view of LiveGSYVideoPlayer: draws on a plain SurfaceView instead of the default texture
 * view, and tells the player about its surface.
 */
public class CustomRenderView extends GSYRenderView {

    /**
     * Only the context, container, rotation and surface listener are used here; the measure
     * listener, effect, transform, custom render and mode have no effect on this view.
     */
    @Override
    public void addView(Context context, ViewGroup textureViewContainer, int rotate,
                        final IGSYSurfaceListener gsySurfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                        GSYVideoGLView.ShaderInterface effect, float[] transform,
                        GSYVideoGLViewBaseRender customRender, int mode) {
        SurfaceView surfaceView = new SurfaceView(context);
        // setRotation takes degrees, so rotate is applied as the angle of the whole view.
        surfaceView.setRotation(rotate);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player has no Surface to draw on until this callback runs.
                gsySurfaceListener.onSurfaceAvailable(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // SurfaceHolder calls this at least once after creation and again on each format
                // or size change, with the size in pixels.
                gsySurfaceListener.onSurfaceSizeChanged(holder.getSurface(), width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The Surface must not be drawn on after this returns, so the player is told
                // before the holder lets it go.
                gsySurfaceListener.onSurfaceDestroyed(holder.getSurface());
            }
        });
        // The callbacks above fire only once the view is attached and its surface is created.
        addToParent(textureViewContainer, surfaceView);
    }
}
