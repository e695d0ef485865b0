/*
 * Lays out and paints group headings for a RecyclerView as an item decoration. getItemOffsets
 * reserves mGroupHeight above the first item of each group and mDivideHeight above the other
 * items. onDrawOver then paints into that space over the children, and always gives the first
 * visible child a heading. Both rely on getGroupName, which checks positions against the current
 * State and returns null for items outside any group. A Builder collects sizes and colours, with
 * left alignment as its default.
 */
package com.ixsafen.dznews.mvp.ui.main.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Draws a group title bar above the first item of each group (groups come from a GroupListener)
 * and a divider between the items of one group. The title of the group at the top of the list
 * sticks there until the next group's bar pushes it up.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener mGroupListener;
    private final int mGroupHeight;
    private final int mDivideHeight;
    private final int mTextSideMargin;
    private final boolean mAlignLeft;
    private final Paint mGroupPaint = new Paint();
    private final Paint mDividePaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(Builder builder) {
        mGroupListener = builder.groupListener;
        mGroupHeight = builder.groupHeight;
        mDivideHeight = builder.divideHeight;
        mTextSideMargin = builder.textSideMargin;
        mAlignLeft = builder.alignLeft;
        mGroupPaint.setColor(builder.groupBackground);
        mDividePaint.setColor(builder.divideColor);
        mTextPaint.setColor(builder.groupTextColor);
        mTextPaint.setTextSize(builder.groupTextSize);
        mTextPaint.setTextAlign(builder.alignLeft ? Paint.Align.LEFT : Paint.Align.CENTER);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no group get no space here, and nothing is drawn for them in onDrawOver.
        if (position == RecyclerView.NO_POSITION || getGroupName(position, state) == null) {
            return;
        }
        // With groupHeight 60 and groups A, A, B, position 0 gets 60 on top, position 1 gets the
        // divide height, and position 2 gets 60 again.
        outRect.top = isFirstInGroup(position, state) ? mGroupHeight : mDivideHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Bars span the width between the list's paddings.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String previousGroup = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String group = getGroupName(position, state);
            if (group == null) {
                continue;
            }
            int childTop = child.getTop();
            // Child 0 is whatever row is topmost on screen, so it gets a bar even in the middle of
            // a group; that bar is the sticky title.
            if (i == 0 || !TextUtils.equals(group, previousGroup)) {
                // the first visible row carries its group's title at the top, pushed up only by
                // the bar of the next group
                int bottom = i == 0 ? Math.max(mGroupHeight, childTop) : childTop;
                // If the next item starts a new group, the sticky bar may not sink below this
                // row's bottom. With groupHeight 60 and a child spanning -20 to 40, bottom becomes
                // 40, so the bar is drawn from -20 to 40 and slides up with the row.
                if (i == 0) {
                    int next = position + 1;
                    if (next < state.getItemCount() && isFirstInGroup(next, state)) {
                        bottom = Math.min(child.getBottom(), bottom);
                    }
                }
                drawGroup(c, group, left, right, bottom);
            } else if (mDivideHeight > 0) {
                c.drawRect(left, childTop - mDivideHeight, right, childTop, mDividePaint);
            }
            // Rows with no position or no group are skipped before this line, so the next grouped
            // row is compared against the last grouped one.
            previousGroup = group;
        }
    }

    private void drawGroup(Canvas c, String group, int left, int right, int bottom) {
        int top = bottom - mGroupHeight;
        c.drawRect(left, top, right, bottom, mGroupPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // FontMetrics top and bottom are measured from the baseline, so subtracting their sum
        // centres the glyph box. For height 60 with top -22 and bottom 6, the baseline sits 38
        // below the bar's top.
        float baseline = top + (mGroupHeight - metrics.bottom - metrics.top) / 2;
        // Centred text pairs with the Align.CENTER set in the constructor; the side margin applies
        // only to left alignment.
        float x = mAlignLeft ? left + mTextSideMargin : (left + right) / 2f;
        c.drawText(group, x, baseline, mTextPaint);
    }

    private boolean isFirstInGroup(int position, RecyclerView.State state) {
        // Position 0 always starts a group. Any other position starts one when its name differs
        // from the previous one, including a change to or from null.
        return position == 0 || !TextUtils.equals(getGroupName(position - 1, state), getGroupName(position, state));
    }

    private String getGroupName(int position, RecyclerView.State state) {
        // Positions are checked against State rather than the adapter, so positions past the
        // current item count read as ungrouped.
        if (mGroupListener == null || position < 0 || position >= state.getItemCount()) {
            return null;
        }
        return mGroupListener.getGroupName(position);
    }

    public static class Builder {
        private final GroupListener groupListener;
        private int groupBackground;
        private int groupHeight;
        private int divideColor;
        private int divideHeight;
        private int groupTextColor;
        private int groupTextSize;
        private int textSideMargin;
        /**
         * Unset colours stay 0, which Android reads as fully transparent. Unset sizes stay 0, and
         * a zero divide height skips the dividers.
         */
        private boolean alignLeft = true;

        private Builder(GroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int color) {
            groupBackground = color;
            return this;
        }

        public Builder setGroupHeight(int px) {
            groupHeight = px;
            return this;
        }

        public Builder setDivideColor(int color) {
            divideColor = color;
            return this;
        }

        public Builder setDivideHeight(int px) {
            divideHeight = px;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            groupTextColor = color;
            return this;
        }

        public Builder setGroupTextSize(int px) {
            groupTextSize = px;
            return this;
        }

        public Builder setTextSideMargin(int px) {
            textSideMargin = px;
            return this;
        }

        public Builder isAlignLeft(boolean alignLeft) {
            this.alignLeft = alignLeft;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }
}
