package com.ixsafen.dznews.mvp.ui.main.widget.transformers;

import android.view.View;

/**
 * Shrinks the pages beside the current one down to minScale, keeping them pinned to the side that
 * faces the current page.
 */
public class ScaleInTransformer extends BasePageTransformer {

    private final float mMinScale;

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void pageTransform(View view, float position) {
        int width = view.getWidth();
        int height = view.getHeight();
        view.setPivotY(height / 2f);
        view.setPivotX(width / 2f);
        if (position < -1) {
            // off screen on the left
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(width);
        } else if (position <= 1) {
            float scale = mMinScale + (1 - mMinScale) * (1 - Math.abs(position));
            view.setScaleX(scale);
            view.setScaleY(scale);
            // a page on the left scales towards its right edge, one on the right towards its left
            if (position < 0) {
                view.setPivotX(width * (0.5f + 0.5f * -position));
            } else {
                view.setPivotX(width * 0.5f * (1 - position));
            }
        } else {
            // off screen on the right
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }
}
