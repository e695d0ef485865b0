/*
 * Gives the base decoration its geometry for vertical scrolling. Offsets go on the top and bottom
 * of an item, the line spans the item's width less the margins, and lines are counted as grid
 * rows.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal lines below the items of a vertical list or grid.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected int drawableSize(Drawable drawable) {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void setOffsets(Rect outRect, int before, int after) {
        outRect.set(0, before, 0, after);
    }

    @Override
    protected void dividerBounds(Rect bounds, View child, RecyclerView parent, int size, boolean before) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int translationY = (int) child.getTranslationY();
        // The width takes in the item's own layout margins, then is inset by the builder's
        // margins. The Y translation keeps the line with an item that is moving.
        int left = child.getLeft() - params.leftMargin + mMarginStart;
        int right = child.getRight() + params.rightMargin - mMarginEnd;
        if (before) {
            // The line ends at the top of the item's top margin, so it fills the room that
            // setOffsets left above the item.
            int bottom = child.getTop() - params.topMargin + translationY;
            bounds.set(left, bottom - size, right, bottom);
        } else {
            int top = child.getBottom() + params.bottomMargin + translationY;
            bounds.set(left, top, right, top + size);
        }
    }

    @Override
    protected boolean isFirstLine(int position, int itemCount, int spanCount) {
        // The first row holds positions 0 to spanCount-1. In a plain list spanCount is 1, so only
        // position 0 is in it.
        return position < spanCount;
    }

    @Override
    protected boolean isLastLine(int position, int itemCount, int spanCount) {
        // With 10 items in 3 columns, 10 % 3 = 1, so only position 9 is in the last row. With 9
        // items the remainder is 0, so the last row is full and holds positions 6 to 8.
        int lastLineSize = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
        return position >= itemCount - lastLineSize;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Insets of the line from the item's left and right edges, in pixels.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            return margins(leftMargin, rightMargin);
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            return margins(mContext.getResources().getDimensionPixelSize(leftMarginId),
                    mContext.getResources().getDimensionPixelSize(rightMarginId));
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
