/*
 * Connects MainActivity's view fields to the views in its layout. The constructor looks up each id
 * under a root view and assigns it to the matching field. unbind nulls those fields again and may
 * run only once per binding.
 */
package com.ixsafen.dznews.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root. The activity's content view must therefore already
    // be set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // quoted field in the message. The lookup is strict, so a missing tab layout, pager, drawer or
    // title bar stops binding at once.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content_view, "field 'mViewPager'", NoScrollViewPager.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_home_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerLeftMenu = Utils.findRequiredViewAsType(source, R.id.drawer_left_menu, "field 'mDrawerLeftMenu'", RecyclerView.class);
    target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitleBar'", HomeTitleBar.class);
    target.mBottonView = Utils.findRequiredViewAsType(source, R.id.rl_tab_bottom, "field 'mBottonView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so this binding no longer holds the activity.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mDrawerLayout = null;
    target.mDrawerLeftMenu = null;
    target.mHomeTitleBar = null;
    target.mBottonView = null;
  }
}
