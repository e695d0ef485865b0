/*
 * setTags turns each Tag into a styled TagView and adds it as a child. onMeasure and onLayout then
 * walk the children in order with the same wrapping rule, so the measured size and the laid-out
 * positions agree. Children that are GONE are skipped in both passes and take no space and no gap.
 * mSpacing serves as both the gap between tags in a row and the gap between rows.
 */
package com.ixsafen.dznews.mvp.ui.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.tag.model.Tag;

import java.util.List;

/**
 * Lays tags out in rows that wrap, one TagView per tag. A tap on a tag goes to the tag click
 * listener.
 */
public class TagListView extends ViewGroup {

    private final int mSpacing;
    private OnTagClickListener mOnTagClickListener;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels. At a density of 2 this is 20 px, and the padding of each tag below is
        // derived from it.
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Replaces the shown tags.
     */
    public void setTags(List<Tag> tags) {
        // Old tags are removed even when tags is null, so passing null clears the view.
        removeAllViews();
        if (tags == null) {
            return;
        }
        // Horizontal padding is one and a half gaps and vertical padding half a gap. With a 20 px
        // gap that is 30 px and 10 px.
        int paddingH = mSpacing * 3 / 2;
        int paddingV = mSpacing / 2;
        for (int i = 0; i < tags.size(); i++) {
            final Tag tag = tags.get(i);
            final TagView tagView = new TagView(getContext());
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            tagView.setPadding(paddingH, paddingV, paddingH, paddingV);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ui_text_small));
            tagView.setTextColor(getResources().getColor(R.color.text_black));
            tagView.bind(tag, R.drawable.ui_tag_bg);
            // The listener is read on each tap, so one set after setTags still receives the
            // clicks.
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagView, tag);
                }
            });
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so every tag stays in one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag wraps only when it is not first in its row, so a tag wider than the row gets a
            // row of its own instead of an empty row before it. Example: with 300 px of room, a 10
            // px gap and widths 100, 120, 90, the first two fill 0 to 230 and x becomes 240. Since
            // 240 + 90 > 300, the third tag moves to a new row.
            if (x > 0 && x + w > contentWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            x += w;
            // Taken before the gap is added, so a row's trailing gap never counts toward the
            // width.
            usedWidth = Math.max(usedWidth, x);
            x += mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // For AT_MOST and UNSPECIFIED the width wraps to the widest row plus padding, capped at
        // the limit.
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth : Math.min(maxWidth, usedWidth + getPaddingLeft() + getPaddingRight());
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This must match the rule in onMeasure. A change to one pass needs the same change in
            // the other, or tags land outside the measured height.
            if (x > 0 && x + w > contentWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }
}
