/*
 * Binds the fragment's tip, advert and sticky header views from the inflated layout into its
 * fields, and clears those fields on unbind.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.DragView;

public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    @UiThread
    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field name when the id is missing or the view has another
        // type, so a layout without one of these ids fails at bind time.
        target.ivFromTips = Utils.findRequiredViewAsType(source,
                R.id.ivFromTips, "field 'ivFromTips'", ImageView.class);
        target.tvFromTips = Utils.findRequiredViewAsType(source,
                R.id.tvFromTips, "field 'tvFromTips'", TextView.class);
        target.dragImageView = Utils.findRequiredViewAsType(source,
                R.id.template_list_dragImgbtn, "field 'dragImageView'", DragView.class);
        target.mStickyHeaderView = Utils.findRequiredViewAsType(source,
                R.id.tv_sticky_header_view, "field 'mStickyHeaderView'", TextView.class);
        target.mStickyMoreView = Utils.findRequiredViewAsType(source,
                R.id.tv_sticky_header_more, "field 'mStickyMoreView'", TextView.class);
        // Looked up as a plain View, so any view type with this id is accepted.
        target.mStickyContainer = Utils.findRequiredView(source, R.id.sticky_container, "field 'mStickyContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its destroyed views, and the
        // methods that use them must not run after this.
        target.ivFromTips = null;
        target.tvFromTips = null;
        target.dragImageView = null;
        target.mStickyHeaderView = null;
        target.mStickyMoreView = null;
        target.mStickyContainer = null;
    }
}
