/*
 * Lays out up to nine picture thumbnails in a grid. setImagesData reuses existing ImageView
 * children, adds more only when needed, loads each URL and hides surplus children; mCount, the
 * number in use, then drives the column count, cell size, measuring and layout. Cells are square,
 * spaced by mGap, and sized from the width the parent offers.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemPhotoData;

import java.util.List;

/**
 * Square thumbnails of up to nine pictures: three to a row, two to a row for exactly four, and
 * one larger cell for a single picture. Gone when there is no picture.
 */
public class NineGridlayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private int mGap;
    private int mCount;

    public NineGridlayout(Context context) {
        super(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGap(int gap) {
        mGap = gap;
        requestLayout();
    }

    public void setImagesData(List<UploadContentItemPhotoData> images) {
        // Null counts as no pictures; more than nine are cut to the first nine.
        mCount = images == null ? 0 : Math.min(images.size(), MAX_COUNT);
        setVisibility(mCount == 0 ? GONE : VISIBLE);
        for (int i = 0; i < mCount; i++) {
            ImageView imageView;
            // Children are kept between calls, so a reused list item with fewer pictures only
            // hides the extra ones.
            if (i < getChildCount()) {
                imageView = (ImageView) getChildAt(i);
            } else {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(imageView);
            }
            imageView.setVisibility(VISIBLE);
            ImageLoader.with(getContext()).placeHolder(R.drawable.img_default_bg).load(images.get(i).getImgUrl()).into(imageView);
        }
        // Hidden children stay attached; onMeasure and onLayout touch only the first mCount.
        for (int i = mCount; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        requestLayout();
    }

    private int columns() {
        // One picture uses one column, four form a 2x2 block, every other count up to nine uses
        // three columns.
        return mCount == 1 ? 1 : mCount == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        // a single picture takes two thirds of the width
        int third = (width - 2 * mGap) / 3;
        // Width 320 and gap 10: third = (320 - 20) / 3 = 100, so a single picture is 210 square
        // and every other cell 100.
        return mCount == 1 ? third * 2 + mGap : third;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mCount == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cell = cellSize(width);
        // Rounds up: 5 pictures in 3 columns give (5 + 2) / 3 = 2 rows, and 4 pictures in 2
        // columns give 2 rows.
        int rows = (mCount + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < mCount; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows of cells plus the gaps between them: 2 rows of 100 with gap 10 make 210; the
        // parent's height limit is not consulted.
        setMeasuredDimension(width, rows * cell + (rows - 1) * mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < mCount; i++) {
            View child = getChildAt(i);
            // Fills left to right, then top to bottom: with 3 columns the fifth picture (i = 4)
            // lands in column 1 of row 1.
            int left = (i % columns) * (cell + mGap);
            int top = (i / columns) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
