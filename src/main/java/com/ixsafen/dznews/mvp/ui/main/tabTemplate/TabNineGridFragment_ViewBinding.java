/*
 * Binds the nine-grid fragment's title bar, banner and search view fields from the inflated view
 * by id. Butter Knife's required lookups throw when a view is absent or has another type. unbind
 * nulls these fields and succeeds only once per binding.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderSearchView;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

public class TabNineGridFragment_ViewBinding implements Unbinder {
    private TabNineGridFragment target;

    @UiThread
    public TabNineGridFragment_ViewBinding(TabNineGridFragment target, View source) {
        this.target = target;

        target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.nineHomePageTopBar, "field 'mHomeTitleBar'", HomeTitleBar.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.list_header_banner, "field 'mBanner'", ListHeaderBannerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.list_header_search, "field 'searchView'", ListHeaderSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabNineGridFragment target = this.target;
        // A second unbind finds target already null and throws, so the same binding cannot be
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so code that runs after unbind must check mBanner
        // for null, as onPause and onResume do.
        target.mHomeTitleBar = null;
        target.mBanner = null;
        target.searchView = null;
    }
}
