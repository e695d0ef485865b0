package com.ixsafen.dznews.mvp.tools;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid whose vertical scrolling can be switched off, e.g. inside another scrolling view.
 */
public class CantScrollGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public CantScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
