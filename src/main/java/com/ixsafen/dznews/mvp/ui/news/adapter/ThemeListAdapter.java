/*
 * Extends the news list adapter with view type 23 for topic section headers. Items of every other
 * type go to the parent's convert. A header row shows the section title and a "more" link that
 * opens ThemeMoreListActivity with the section's id and title. The adapter also gives
 * FlexibleDividerDecoration a 0.5 dp divider.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeSectionEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.activity.ThemeMoreListActivity;

/**
 * 专题列表适配器
 */
public class ThemeListAdapter extends NewsListAdapter implements FlexibleDividerDecoration.SizeProvider {
    /**
     * Read each time a header is bound, so setShowMore only affects headers bound after the call.
     */
    private boolean showMore = true;

    /**
     * Registers the header layout for type 23. Items reporting that type must be
     * ThemeSectionEntity instances.
     */
    public ThemeListAdapter(Context context, boolean showMore) {
        super(context);
        this.showMore = showMore;
        // 23: theme section header item type
        addItemType(23, R.layout.stick_header_rat_layout);
    }

    public ThemeListAdapter(Context context) {
        this(context, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleNews item) {
        switch (helper.getItemViewType()) {
            case 23:
                // Any item of type 23 that is not a ThemeSectionEntity throws ClassCastException
                // at this cast.
                bindThemeSection(helper, (ThemeSectionEntity) item);
                break;
            default:
                super.convert(helper, item);
                break;
        }
    }

    private void bindThemeSection(BaseViewHolder helper, final ThemeSectionEntity item) {
        RelativeLayout rlContain = (RelativeLayout) helper.getView(R.id.sticky_container);
        rlContain.setClickable(true);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_sticky_header_view);
        TextView tvMore = (TextView) helper.getView(R.id.tv_sticky_header_more);
        // The link takes its color from DUtils.getAppColor, while the title uses the inherited
        // appColor field.
        tvMore.setTextColor(DUtils.getAppColor(mContext));
        rlContain.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        if (isShowMore()) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the link's space in the layout, so hiding it does not shift the
            // header's other views.
            tvMore.setVisibility(View.INVISIBLE);
        }
        tvTitle.setText(item.getTitle());
        tvTitle.setTextColor(appColor);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeMoreListActivity.openMoreThemeNews(mContext, item.getId(), item.getTitle());
            }
        });
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // 0.5 dp is converted to pixels and cut down to an int: at density 3 that is 1.5, so 1 px;
        // at density 1 it is 0.5, so 0 px and no divider.
        int count = (int) DeviceUtils.dpToPixel(mContext, 0.5f);
        return count;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
