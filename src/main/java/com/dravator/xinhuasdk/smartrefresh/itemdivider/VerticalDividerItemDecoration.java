/*
 * Gives the base decoration its geometry across the horizontal axis. Offsets go on the left and
 * right of an item, and the line spans the item's height less the margins. In a grid, first and
 * last are judged by column within each row.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical lines to the right of the items of a horizontal list, or between the columns of a
 * grid.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected int drawableSize(Drawable drawable) {
        return drawable.getIntrinsicWidth();
    }

    @Override
    protected void setOffsets(Rect outRect, int before, int after) {
        outRect.set(before, 0, after, 0);
    }

    @Override
    protected void dividerBounds(Rect bounds, View child, RecyclerView parent, int size, boolean before) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int translationX = (int) child.getTranslationX();
        // The height takes in the item's layout margins, then is inset by the builder's margins.
        // The X translation moves the line with the item.
        int top = child.getTop() - params.topMargin + mMarginStart;
        int bottom = child.getBottom() + params.bottomMargin - mMarginEnd;
        if (before) {
            int right = child.getLeft() - params.leftMargin + translationX;
            bounds.set(right - size, top, right, bottom);
        } else {
            int left = child.getRight() + params.rightMargin + translationX;
            bounds.set(left, top, left + size, bottom);
        }
    }

    @Override
    protected boolean isFirstLine(int position, int itemCount, int spanCount) {
        // In a grid with 3 columns, the first column holds positions 0, 3 and 6. In a list only
        // position 0 counts as first.
        return spanCount > 1 ? position % spanCount == 0 : position == 0;
    }

    @Override
    protected boolean isLastLine(int position, int itemCount, int spanCount) {
        if (spanCount > 1) {
            // The right-hand column ends each row, so positions 2, 5 and 8 of a 3-column grid get
            // no line after them. The final item also counts as last, for example position 7 of 8.
            return position % spanCount == spanCount - 1 || position == itemCount - 1;
        }
        return position == itemCount - 1;
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
