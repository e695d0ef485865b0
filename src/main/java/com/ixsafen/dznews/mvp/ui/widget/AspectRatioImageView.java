/*
 * Lets callers fix the image's shape after creation: setting either ratio part requests a new
 * layout, and onMeasure then keeps the measured width and replaces the height with width times
 * heightRatio divided by widthRatio.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width by the ratio widthRatio : heightRatio. Until both
 * parts are set it measures like a plain ImageView.
 */
public class AspectRatioImageView extends ImageView {

    /**
     * Zero or a negative value in either part turns the ratio off.
     */
    private int widthRatio;
    private int heightRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
        requestLayout();
    }

    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthRatio > 0 && heightRatio > 0) {
            int width = getMeasuredWidth();
            // Integer math, multiplying first: width 1080 at 16:9 gives 1080 * 9 / 16 = 607; the
            // parent's height limit is not consulted.
            setMeasuredDimension(width, width * heightRatio / widthRatio);
        }
    }
}
