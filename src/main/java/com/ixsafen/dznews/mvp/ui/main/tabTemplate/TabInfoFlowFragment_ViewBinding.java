/*
 * Binds the views of a TabInfoFlowFragment's layout into its fields and sends clicks on four
 * title-bar views to the fragment's onClick. The constructor looks up each id in the given root
 * view and stores it on the target. It also keeps its own reference to every clickable view.
 * unbind must be called once afterwards to null the fragment's fields and detach those four
 * listeners. Lookups and casts go through Butter Knife's Utils, which fail with the quoted field
 * description when an id is absent or has the wrong type.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.TabPickerView;

public class TabInfoFlowFragment_ViewBinding implements Unbinder {
  private TabInfoFlowFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; the fragment's own field is
   * cleared separately.
   */
  private View viewSearch;

  private View viewMine;

  private View viewLocal;

  private View viewArrow;

  @UiThread
  public TabInfoFlowFragment_ViewBinding(final TabInfoFlowFragment target, View source) {
    this.target = target;

    View view;
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'llTitleBar'", LinearLayout.class);
    // Views that also take clicks are found untyped first and then cast, so the same View
    // reference can be kept in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.title_bar_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.title_bar_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    // The anonymous listener captures the fragment, so the view keeps the fragment reachable until
    // unbind removes it; the debouncing base drops repeated clicks delivered in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchHotWords = Utils.findRequiredViewAsType(source, R.id.title_bar_hot_search, "field 'tvSearchHotWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_my, "field 'ivMine' and method 'onClick'");
    target.ivMine = Utils.castView(view, R.id.title_bar_my, "field 'ivMine'", ImageView.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_local, "field 'ivLocal' and method 'onClick'");
    target.ivLocal = Utils.castView(view, R.id.title_bar_local, "field 'ivLocal'", ImageView.class);
    viewLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home_news_sliding, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_arrow, "field 'ivArrow' and method 'onClick'");
    target.ivArrow = Utils.castView(view, R.id.title_bar_arrow, "field 'ivArrow'", ImageView.class);
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_home_5_news, "field 'viewPager'", FixedViewPager.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mViewTabPicker = Utils.findRequiredViewAsType(source, R.id.view_tab_picker, "field 'mViewTabPicker'", TabPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabInfoFlowFragment target = this.target;
    // Nulling this.target before clearing anything makes a second unbind call fail with
    // IllegalStateException instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.llSearch = null;
    target.tvSearchHotWords = null;
    target.ivMine = null;
    target.ivLocal = null;
    target.mTabLayout = null;
    target.ivArrow = null;
    target.viewPager = null;
    target.mEmptyLayout = null;
    target.mViewTabPicker = null;

    // Setting each listener to null releases the anonymous listener and, with it, the captured
    // fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewLocal.setOnClickListener(null);
    viewLocal = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
  }
}
