/*
 * Binds the topic fragment's header and layout views by id, on top of the shared list views bound
 * by the base binding. The constructor fills the fields, and unbind clears them again, in reverse
 * order of responsibility: this class first, then the base.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;
import com.ixsafen.dznews.mvp.ui.widget.SpecialSubTitleView;

public class ThemeDetailUnLoadFragment_ViewBinding extends BaseListFragment_ViewBinding {

    /**
     * Bound fragment; set to null by unbind, which marks the bindings as cleared.
     */
    private ThemeDetailUnLoadFragment target;

    @UiThread
    public ThemeDetailUnLoadFragment_ViewBinding(ThemeDetailUnLoadFragment target, View source) {
        // The base binding runs first and binds the inherited list views, such as the recycler and
        // refresh views.
        super(target, source);

        this.target = target;

        // Each lookup fails at once if the layout lacks the id or the view has a different type,
        // so a layout change appears at bind time rather than later as a null field.
        target.mIvHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_header_image, "field 'mIvHeaderImage'",
                                                             AspectRatioImageView.class);
        target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_title, "field 'mTvHeadTitle'",
                                                           TextView.class);
        target.mTvHeadSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_topic_detail,
                                                             "field 'mTvHeadSummary'", TextView.class);
        target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
        target.rlHeaderTopicDetail = Utils.findRequiredViewAsType(source, R.id.rlHeaderTopicDetail,
                                                                  "field 'rlHeaderTopicDetail'",
                                                                  RelativeLayout.class);
        target.mHeadBanner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'mHeadBanner'",
                                                          ConvenientBanner.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'",
                                                      AppBarLayout.class);
        target.mCoLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoLayout'",
                                                        CoordinatorLayout.class);
        target.mSpecialSubTitleView = Utils.findRequiredViewAsType(source, R.id.specialSubTitleView,
                                                                   "field 'mSpecialSubTitleView'",
                                                                   SpecialSubTitleView.class);
        // Only a plain View is needed here, so no type check is made.
        target.headerLine = Utils.findRequiredView(source, R.id.header_line, "field 'headerLine'");
    }

    @Override
    public void unbind() {

        ThemeDetailUnLoadFragment target = this.target;
        // A second unbind throws instead of clearing a fragment twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references once the view is gone.
        target.mIvHeaderImage = null;
        target.mTvHeadTitle = null;
        target.mTvHeadSummary = null;
        target.mLlHeader = null;
        target.rlHeaderTopicDetail = null;
        target.mHeadBanner = null;
        target.mAppBar = null;
        target.mCoLayout = null;
        target.mSpecialSubTitleView = null;
        target.headerLine = null;

        // The base bindings are cleared after this class's fields.
        super.unbind();
    }
}
