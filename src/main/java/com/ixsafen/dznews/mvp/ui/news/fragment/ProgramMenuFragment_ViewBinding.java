/*
 * Binds the fragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind. Views are looked up with findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type, so the layout must contain all four ids.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

public class ProgramMenuFragment_ViewBinding implements Unbinder {
  private ProgramMenuFragment target;

  @UiThread
  public ProgramMenuFragment_ViewBinding(ProgramMenuFragment target, View source) {
    this.target = target;

    target.weekListMenu = Utils.findRequiredViewAsType(source, R.id.reMenu, "field 'weekListMenu'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.programsListMenu = Utils.findRequiredViewAsType(source, R.id.template_news_home_rat_list, "field 'programsListMenu'", RecyclerView.class);
    target.detailCommentBar = Utils.findRequiredViewAsType(source, R.id.detailCommentBar, "field 'detailCommentBar'", DetailCommentBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramMenuFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are released.
    target.weekListMenu = null;
    target.mRefreshLayout = null;
    target.programsListMenu = null;
    target.detailCommentBar = null;
  }
}
