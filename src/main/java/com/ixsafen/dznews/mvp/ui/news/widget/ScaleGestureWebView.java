/*
 * Extends the X5 web view with a ScaleGestureDetector that sees every touch passing through
 * dispatchTouchEvent and forwards the start, each step and the end of a pinch to one optional
 * OnTouchScaleListener. The listener can be set or replaced at any time; with none set the pinch
 * is still tracked but nothing is called.
 */
package com.ixsafen.dznews.mvp.ui.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

/**
 * The article web view, which reports two-finger pinches to its listener. The detector handed to
 * onTouchScaleEnd gives the scale factor of the whole pinch.
 */
public class ScaleGestureWebView extends X5AdvancedWebView {

    private final ScaleGestureDetector mScaleDetector;
    /**
     * Null until set; each detector callback checks it.
     */
    private OnTouchScaleListener mOnTouchScaleListener;

    public ScaleGestureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (mOnTouchScaleListener != null) {
                    mOnTouchScaleListener.onTouchScaleBegin();
                }
                // Returning true accepts the gesture; with false the detector would ignore the
                // rest of this pinch, and neither onScale nor onScaleEnd would follow.
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mOnTouchScaleListener != null) {
                    mOnTouchScaleListener.onTouchScale();
                }
                // not consumed, so the factor keeps measuring from the start of the pinch
                return false;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mOnTouchScaleListener != null) {
                    mOnTouchScaleListener.onTouchScaleEnd(detector);
                }
            }
        });
    }

    public void setOnTouchScaleListener(OnTouchScaleListener listener) {
        mOnTouchScaleListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the web view handles it, so pinches are tracked even
        // when a child consumes the touch; its result is ignored and the event still reaches
        // super.
        mScaleDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public interface OnTouchScaleListener {
        void onTouchScale();

        void onTouchScaleBegin();

        void onTouchScaleEnd(ScaleGestureDetector detector);
    }
}
