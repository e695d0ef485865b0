/*
 * RecyclerView that lays out a RecommendItemAdapter horizontally, each item sized to a fraction of
 * the screen width. setAdapterItemLayout creates the adapter and must be called before setData or
 * setIBindingData, which use it without a null check.
 */
package com.ixsafen.dznews.mvp.ui.widget.horizontalblock;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixsafen.dznews.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalRecycleView<T> extends RecyclerView {

    private int pageSize = 0;
    private float widthPer = 0.5f;

    private ArrayList<T> blockEntities;

    RecommendItemAdapter adapter;

    public HorizontalRecycleView(Context context) {
        super(context);
        init();
    }

    public HorizontalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the styleable, taking index 0 as the width ratio and keeping
        // 0.5 when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalRecycleLayout);
        widthPer = typedArray.getFloat(0, widthPer);
        typedArray.recycle();
        init();
    }

    public HorizontalRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setWidthPer(float widthPer) {
        this.widthPer = widthPer;
        if (adapter != null) {
            adapter.setWidthItem(widthPer);
        }
    }

    private void init() {
        LinearLayoutManager recycleManager = new LinearLayoutManager(getContext());
        recycleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(recycleManager);
    }

    public void setAdapterItemLayout(int layoutId) {
        // Each call builds a fresh adapter with the current widthPer, so a previously set binding
        // listener and data are dropped and must be set again.
        adapter = new RecommendItemAdapter<T>(getContext(), layoutId, widthPer);
        setAdapter(adapter);
    }

    public void setData(List<T> data) {
        adapter.setData(data);
    }

    /**
     * The width is updated before the data so the rebinding that follows uses the new item width.
     */
    public void setData(List<T> data, float widthPer) {
        if (adapter != null) {
            adapter.setWidthItem(widthPer);
        }
        adapter.setData(data);
    }

    public void setIBindingData(IRecommendBindingData<T> listener) {
        adapter.setIRecommendBindingData(listener);
    }
}
