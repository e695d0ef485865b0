/*
 * Binds the news tab fragment's views from an inflated layout: it assigns the title bar, arrow
 * image, view pager, sliding tab layout and tab picker fields, and forwards clicks on the arrow to
 * the fragment's onClick. The constructor must run before those fields are used. unbind reverses
 * the binding: it nulls every field and detaches the arrow's listener, and it can succeed only
 * once per binding.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;
import com.ixsafen.dznews.mvp.ui.widget.homeTitleBar.HomeTitleBar;

public class TabNewsFragment_ViewBinding implements Unbinder {
  private TabNewsFragment target;
  private View view2131296611;

  @UiThread
  public TabNewsFragment_ViewBinding(TabNewsFragment target, View source) {
    this.target = target;

    target.mHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'mHomeTitleBar'", HomeTitleBar.class);
    // The arrow view is looked up once and kept in a field, because it both fills mCrossView and
    // carries a click listener that unbind must later detach.
    View view = Utils.findRequiredView(source, R.id.iv_arrow_down, "field 'mCrossView' and method 'onClick'");
    target.mCrossView = Utils.castView(view, R.id.iv_arrow_down, "field 'mCrossView'", ImageView.class);
    view2131296611 = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeated clicks before handing each
    // accepted one to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_home_news, "field 'viewPager'", FixedViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewTabPicker = Utils.findRequiredViewAsType(source, R.id.view_tab_picker, "field 'mViewTabPicker'", TabPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabNewsFragment target = this.target;
    // A second unbind finds target already null and throws, so the same binding cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTitleBar = null;
    target.mCrossView = null;
    target.viewPager = null;
    target.mTabLayout = null;
    target.mViewTabPicker = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so the arrow view no
    // longer keeps it reachable.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
