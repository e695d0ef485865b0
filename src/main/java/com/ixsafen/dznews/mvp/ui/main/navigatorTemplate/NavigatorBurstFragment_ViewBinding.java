/*
 * Binds NavigatorBurstFragment's add button from the inflated view on top of the
 * BaseListFragment_ViewBinding bindings, and clears it again on unbind.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorBurstFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private NavigatorBurstFragment target;

    @UiThread
    public NavigatorBurstFragment_ViewBinding(NavigatorBurstFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if burst_add is missing or is not an ImageView, so the layout must contain it.
        target.imageView_add = Utils.findRequiredViewAsType(source, R.id.burst_add, "field 'imageView_add'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigatorBurstFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // running twice.
        this.target = null;

        target.imageView_add = null;

        super.unbind();
    }
}
