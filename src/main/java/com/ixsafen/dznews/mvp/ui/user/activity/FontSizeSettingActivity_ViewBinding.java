/*
 * Binds the RecyclerView with id rvFontSize onto FontSizeSettingActivity.mRecyclerView and clears
 * that field again on unbind.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class FontSizeSettingActivity_ViewBinding implements Unbinder {
    private FontSizeSettingActivity target;

    @UiThread
    public FontSizeSettingActivity_ViewBinding(FontSizeSettingActivity target) {
        // With no explicit source view, the window's decor view is searched, which covers the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FontSizeSettingActivity_ViewBinding(FontSizeSettingActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView; the description string names the
        // field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvFontSize, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FontSizeSettingActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
