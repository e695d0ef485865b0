/*
 * Fades ViewPager pages by their distance from the centre. Alpha is 1 at position 0 and falls
 * linearly to a minimum alpha at position -1 or 1, and every page further out stays at that
 * minimum. A wrapped transformer is stored in the inherited mPageTransformer field.
 */
package com.ixsafen.dznews.mvp.ui.main.widget.transformers;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer extends BasePageTransformer {

    private float mMinAlpha = 0.5f;
    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    /**
     * Keeps the default minimum alpha and whatever value the base class gives mPageTransformer.
     */
    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    /**
     * Pairs the given minimum alpha with NonPageTransformer.INSTANCE as the wrapped transformer.
     */
    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer pageTransformer) {
        mMinAlpha = minAlpha;
        mPageTransformer = pageTransformer;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View view, float position) {
        view.setScaleX(0.999f);
        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) {
            // [-1,1]
            // Fade the page out as it moves away from the center
            if (position < 0) {
                // Left side: with mMinAlpha 0.5 and position -0.4, alpha is 0.5 + 0.5 * 0.6 = 0.8.
                // At -1 it reaches exactly mMinAlpha.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else {
                // Right side, the mirror of the left: position 0.4 also gives 0.8, and position 0
                // gives 1.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(mMinAlpha);
        }
    }
}
