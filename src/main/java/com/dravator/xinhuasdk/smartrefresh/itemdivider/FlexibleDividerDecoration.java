package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after each item of a RecyclerView, and leaves room for it. The divider is a
 * colour or a drawable; its thickness is fixed or asked per position of a SizeProvider. No divider
 * follows the last line unless showLastDivider() was called; one precedes the first line only after
 * showFirstDivider(). Subclasses place it below items (horizontal) or to their right (vertical).
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE = 1;

    protected final Paint mPaint;
    protected final Drawable mDrawable;
    protected final SizeProvider mSizeProvider;
    protected final int mSize;
    protected final boolean mShowFirstDivider;
    protected final boolean mShowLastDivider;
    /** Inset at the start of the divider: left for horizontal dividers, top for vertical ones. */
    protected final int mMarginStart;
    /** Inset at the end of the divider: right for horizontal dividers, bottom for vertical ones. */
    protected final int mMarginEnd;

    private final Rect mBounds = new Rect();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mDrawable = builder.mDrawable;
        if (mDrawable == null) {
            mPaint = new Paint();
            mPaint.setColor(builder.mColor);
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            mPaint = null;
        }
        mSizeProvider = builder.mSizeProvider;
        if (builder.mSize >= 0) {
            mSize = builder.mSize;
        } else if (mDrawable != null && drawableSize(mDrawable) > 0) {
            mSize = drawableSize(mDrawable);
        } else {
            mSize = DEFAULT_SIZE;
        }
        mShowFirstDivider = builder.mShowFirstDivider;
        mShowLastDivider = builder.mShowLastDivider;
        mMarginStart = builder.mMarginStart;
        mMarginEnd = builder.mMarginEnd;
    }

    /** The drawable's own thickness in this decoration's direction. */
    protected abstract int drawableSize(Drawable drawable);

    /** Sets the room before and after the item at this position. */
    protected abstract void setOffsets(Rect outRect, int before, int after);

    /** The divider after (or, when before is true, in front of) the child. */
    protected abstract void dividerBounds(Rect bounds, View child, RecyclerView parent, int size, boolean before);

    /** Whether the item is in the first line in this decoration's direction. */
    protected abstract boolean isFirstLine(int position, int itemCount, int spanCount);

    /** Whether the item is in the last line in this decoration's direction. */
    protected abstract boolean isLastLine(int position, int itemCount, int spanCount);

    protected int dividerSize(int position, RecyclerView parent) {
        return mSizeProvider != null ? mSizeProvider.dividerSize(position, parent) : mSize;
    }

    protected static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean hasDividerAfter(int position, int itemCount, int spanCount) {
        return mShowLastDivider || !isLastLine(position, itemCount, spanCount);
    }

    private boolean hasDividerBefore(int position, int itemCount, int spanCount) {
        return mShowFirstDivider && isFirstLine(position, itemCount, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = adapter.getItemCount();
        int spanCount = spanCount(parent);
        int size = dividerSize(position, parent);
        setOffsets(outRect,
                hasDividerBefore(position, itemCount, spanCount) ? size : 0,
                hasDividerAfter(position, itemCount, spanCount) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int size = dividerSize(position, parent);
            if (size <= 0) {
                continue;
            }
            if (hasDividerBefore(position, itemCount, spanCount)) {
                draw(c, child, parent, size, true);
            }
            if (hasDividerAfter(position, itemCount, spanCount)) {
                draw(c, child, parent, size, false);
            }
        }
    }

    private void draw(Canvas c, View child, RecyclerView parent, int size, boolean before) {
        dividerBounds(mBounds, child, parent, size, before);
        if (mBounds.isEmpty()) {
            return;
        }
        if (mDrawable != null) {
            mDrawable.setBounds(mBounds);
            mDrawable.draw(c);
        } else {
            c.drawRect(mBounds, mPaint);
        }
    }

    /**
     * Gives the thickness of the divider after the item at a position.
     */
    public interface SizeProvider {

        int dividerSize(int position, RecyclerView parent);
    }

    public abstract static class Builder<T extends Builder> {

        protected final Context mContext;
        private int mColor = 0xFFDDDDDD;
        private Drawable mDrawable;
        private int mSize = -1;
        private SizeProvider mSizeProvider;
        private boolean mShowFirstDivider;
        private boolean mShowLastDivider;
        private int mMarginStart;
        private int mMarginEnd;

        public Builder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T color(int color) {
            mColor = color;
            return self();
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(mContext, colorId));
        }

        public T drawable(int drawableId) {
            mDrawable = ContextCompat.getDrawable(mContext, drawableId);
            return self();
        }

        public T size(int size) {
            mSize = size;
            return self();
        }

        public T sizeResId(int sizeId) {
            return size(mContext.getResources().getDimensionPixelSize(sizeId));
        }

        public T sizeProvider(SizeProvider provider) {
            mSizeProvider = provider;
            return self();
        }

        public T showFirstDivider() {
            mShowFirstDivider = true;
            return self();
        }

        public T showLastDivider() {
            mShowLastDivider = true;
            return self();
        }

        protected T margins(int start, int end) {
            mMarginStart = start;
            mMarginEnd = end;
            return self();
        }
    }
}
