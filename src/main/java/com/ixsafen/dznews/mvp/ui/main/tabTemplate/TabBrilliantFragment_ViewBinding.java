/*
 * Binds the tab strip and the pager of TabBrilliantFragment from its inflated layout. The
 * constructor looks up each id in source and assigns the matching field, throwing if a view is
 * missing or of the wrong type. unbind nulls those fields and the target, so the bindings can be
 * cleared only once.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;

public class TabBrilliantFragment_ViewBinding implements Unbinder {
    private TabBrilliantFragment target;

    @UiThread
    public TabBrilliantFragment_ViewBinding(TabBrilliantFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the exception message when the view is missing.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.t_brilliant_rat_sliding_tabs, "field 'mTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.t_brilliant_rat_viewpager, "field 'viewPager'", FixedViewPager.class);

    }



    @CallSuper
    @Override
    public void unbind() {
        TabBrilliantFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.viewPager = null;
    }
}
