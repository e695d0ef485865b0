package com.ixsafen.dznews.mvp.ui.welcome.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A video view that fills all the room it is given, whatever the video's aspect ratio, so the
 * splash video covers the screen.
 */
public class SplashVideoView extends VideoView {

    public SplashVideoView(Context context) {
        super(context);
    }

    public SplashVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
