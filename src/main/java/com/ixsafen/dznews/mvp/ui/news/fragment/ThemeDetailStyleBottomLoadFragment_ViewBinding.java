/*
 * Binds the header, tab strip and app bar views of the fragment's layout to its fields, and clears
 * them again on unbind. The constructor lets the BaseListFragment binding fill the inherited
 * fields first, then looks up each id in source. unbind nulls this class's fields before
 * delegating to super.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;

public class ThemeDetailStyleBottomLoadFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ThemeDetailStyleBottomLoadFragment target;

  @UiThread
  public ThemeDetailStyleBottomLoadFragment_ViewBinding(ThemeDetailStyleBottomLoadFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so the layout and these fields must stay in step.
    target.mIvHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'mIvHeaderImage'", AspectRatioImageView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_title, "field 'mTvHeadTitle'", TextView.class);
    target.mTvHeadSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_detail, "field 'mTvHeadSummary'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.rlHeaderTopicDetail = Utils.findRequiredViewAsType(source, R.id.rlHeaderTopicDetail, "field 'rlHeaderTopicDetail'", RelativeLayout.class);
    target.mHeadBanner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'mHeadBanner'", ConvenientBanner.class);
    target.recyclerTab = Utils.findRequiredViewAsType(source, R.id.theme_a_recycle_tab, "field 'recyclerTab'", RecyclerView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.mCoLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoLayout'", CoordinatorLayout.class);
    // headerLine is a plain View, so no type check is applied.
    target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
  }

  @Override
  public void unbind() {
    ThemeDetailStyleBottomLoadFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeaderImage = null;
    target.mTvHeadTitle = null;
    target.mTvHeadSummary = null;
    target.mLlHeader = null;
    target.rlHeaderTopicDetail = null;
    target.mHeadBanner = null;
    target.recyclerTab = null;
    target.mAppBar = null;
    target.mCoLayout = null;
    target.headerLine = null;

    // super runs last, so the base binding clears its own fields after this one.
    super.unbind();
  }
}
