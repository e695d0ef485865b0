/*
 * Shows topic news as a timeline. Each row wraps the parent's item layout inside
 * list_topic_time_news_parent, lets the parent bind the content, then sets the row's time-axis
 * text. The top marker is shown only on the first data row. The constructor recomputes the
 * inherited image widths for the narrower content area, and the divider is 0.5 dp.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;

public class ThemeTimeNewsListAdapter extends NewsListAdapter implements FlexibleDividerDecoration.SizeProvider {

    public ThemeTimeNewsListAdapter(Context ctx) {
        super(ctx);
        // These inherited width fields replace the values the super constructor set, so they must
        // be assigned after super(ctx). They start from the screen width less 30 dp.
        screenWidth = UiUtils.getScreenWidth(ctx) - DensityUtil.dp2px(30);
        // Three atlas images share the width left after padding on both sides and two 5 dp gaps.
        // At 1000 px wide with 30 px padding and 5 dp equal to 15 px, that is (1000 - 60 - 30) /
        // 3, about 303.3 px.
        atlasWidth = (screenWidth - ctx.getResources().getDimension(R.dimen.listitem_padding) * 2 - UiUtils.dip2px(ctx, 5) * 2) / 3f;
        videoWidth = screenWidth - ctx.getResources().getDimension(R.dimen.listitem_padding) * 2;
        thirdWidth = screenWidth - ctx.getResources().getDimension(R.dimen.listitem_padding) * 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleNews item) {
        super.convert(helper, item);
        TextView tvParentTime = helper.getView(R.id.tvParentTime);
        tvParentTime.setText(item.getTimeaxis());
        // Headers are subtracted, so the marker goes on the first data item even when the adapter
        // has header views.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (position == 0) {
            helper.getView(R.id.ivTopicLiftTop).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivTopicLiftTop).setVisibility(View.GONE);
        }
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        int count = (int) DeviceUtils.dpToPixel(mContext, 0.5f);
        return count;
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // Every layout created here is wrapped, so convert can rely on the wrapper providing
        // tvParentTime and ivTopicLiftTop whatever the item type.
        View itemView = mLayoutInflater.inflate(R.layout.list_topic_time_news_parent, parent, false);
        View childView = mLayoutInflater.inflate(layoutResId, parent, false);
        RelativeLayout rlLayout = itemView.findViewById(R.id.parent);
        rlLayout.addView(childView);
        return itemView;
    }
}
