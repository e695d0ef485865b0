/*
 * Binds TabMixHomeFragment's views from the inflated layout and wires its six title-bar icons to
 * onClick. The superclass binding runs first for the inherited list views. Every lookup is
 * required, so a missing id or wrong view type throws during construction. Each clickable view is
 * also kept in its own field so unbind can detach its listener. unbind nulls the fragment's
 * fields, detaches the listeners, then calls super.unbind, and a second unbind throws.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class TabMixHomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private TabMixHomeFragment target;

  /**
   * Each of the six view fields holds one clickable icon solely so unbind can remove its listener.
   * They are filled in constructor order: small search, small location, small my, big search, big
   * location, big my.
   */
  private View view2131297108;

  private View view2131297106;

  private View view2131297107;

  private View view2131297098;

  private View view2131297096;

  private View view2131297097;

  /**
   * Every click listener is a DebouncingOnClickListener, which suppresses rapid repeat clicks
   * before forwarding to the fragment's single onClick.
   */
  @UiThread
  public TabMixHomeFragment_ViewBinding(final TabMixHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.news_b_titleBar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_small_title, "field 'tvSmallTitle'", TextView.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_big_title, "field 'tvBigTitle'", TextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw view is also needed for the listener and the field.
    view = Utils.findRequiredView(source, R.id.title_bar_small_search, "field 'ivSmallSearch' and method 'onClick'");
    target.ivSmallSearch = Utils.castView(view, R.id.title_bar_small_search, "field 'ivSmallSearch'", ImageView.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_small_location, "field 'ivSmallLocation' and method 'onClick'");
    target.ivSmallLocation = Utils.castView(view, R.id.title_bar_small_location, "field 'ivSmallLocation'", ImageView.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_small_my, "field 'ivSmallMy' and method 'onClick'");
    target.ivSmallMy = Utils.castView(view, R.id.title_bar_small_my, "field 'ivSmallMy'", ImageView.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_big_search, "field 'ivBigSearch' and method 'onClick'");
    target.ivBigSearch = Utils.castView(view, R.id.title_bar_big_search, "field 'ivBigSearch'", ImageView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_big_location, "field 'ivBigLocation' and method 'onClick'");
    target.ivBigLocation = Utils.castView(view, R.id.title_bar_big_location, "field 'ivBigLocation'", ImageView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_big_my, "field 'ivBigMy' and method 'onClick'");
    target.ivBigMy = Utils.castView(view, R.id.title_bar_big_my, "field 'ivBigMy'", ImageView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar is bound last and gets no listener, so unbind only nulls it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_small, "field 'toolbar'", Toolbar.class);
  }

  /**
   * target is cleared before anything else, so a repeated unbind hits the IllegalStateException.
   * super.unbind runs last to clear the inherited list bindings.
   */
  @Override
  public void unbind() {
    TabMixHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tvSmallTitle = null;
    target.tvBigTitle = null;
    target.ivSmallSearch = null;
    target.ivSmallLocation = null;
    target.ivSmallMy = null;
    target.ivBigSearch = null;
    target.ivBigLocation = null;
    target.ivBigMy = null;
    target.toolbar = null;

    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;

    super.unbind();
  }
}
