package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The channel picker as a page of its own (the nine-grid home's column editing): always shown,
 * a tap on one of my channels only reports it, and close() ends the editing and hands both lists
 * to onRestore.
 */
public class NineHomeTabPickerView extends TabPickerView {

    public NineHomeTabPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
    }

    public void close() {
        restore();
    }

    @Override
    protected void onActiveTabSelected(int position) {
        if (mListener != null) {
            mListener.onSelected(position);
        }
    }
}
