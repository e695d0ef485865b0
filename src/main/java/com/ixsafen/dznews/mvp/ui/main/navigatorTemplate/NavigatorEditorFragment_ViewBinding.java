/*
 * Binds NavigatorEditorFragment's take-photo area and background image from the inflated view on
 * top of the BaseListFragment_ViewBinding bindings. unbind releases both again and then hands off
 * to the base binding.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorEditorFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private NavigatorEditorFragment target;

    @UiThread
    public NavigatorEditorFragment_ViewBinding(NavigatorEditorFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required: a missing view or a wrong type throws, so the layout must
        // contain rlTakePhoto as a RelativeLayout and vEditBg as an ImageView.
        target.rl_takePhoto = Utils.findRequiredViewAsType(source, R.id.rlTakePhoto, "field 'rl_takePhoto'", RelativeLayout.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.vEditBg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NavigatorEditorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws instead of nulling fields twice.
        this.target = null;

        target.rl_takePhoto = null;
        target.iv_bg = null;

        super.unbind();
    }
}
