/*
 * Binds the banner view of TabCloudFragment from its layout, throwing if the id is missing or not
 * a CusConvenientBanner. unbind clears the field and the target, so calling it a second time
 * throws.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

public class TabCloudFragment_ViewBinding implements Unbinder {
    private TabCloudFragment target;

    @UiThread
    public TabCloudFragment_ViewBinding(TabCloudFragment target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.cloud_top_banner, "field 'mBanner'", CusConvenientBanner.class);
    }



    @CallSuper
    @Override
    public void unbind() {
        TabCloudFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, mBanner is null, which is why onPause and onResume check it.
        target.mBanner = null;
    }
}
