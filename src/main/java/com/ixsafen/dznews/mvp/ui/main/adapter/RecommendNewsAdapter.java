/*
 * Fills a row of recommendation cards, each with the latest content's image, a title, an issue
 * time and an optional source tag. Only the first and last cards get an outer margin, so the row
 * is padded at both ends but has no gap between cards. The tag's stroke sizes and color are fixed
 * once in the constructor.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class RecommendNewsAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    private int margin = DensityUtil.dp2px(5);

    private int sourceStrokeWidth;
    private int sourceStrokeRadius;
    private int sourceStrokeColor;

    /**
     * Package-private, so only code in this package can create it.
     */
    RecommendNewsAdapter(Context mContext) {
        super(R.layout.recommend_news_item_layout);
        sourceStrokeColor = ContextCompat.getColor(mContext, R.color.banner_tag_source);
        sourceStrokeWidth = DensityUtil.dp2px(1);
        // The corner radius is eight stroke widths: at density 3 a 1 dp stroke is 3 px and the
        // radius is 24 px.
        sourceStrokeRadius = sourceStrokeWidth * 8;
    }

    @Override
    protected void convert(BaseViewHolder holder, CarouselNews item) {
        // Header views precede the data, so they are subtracted to get the card's index.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        RelativeLayout rlContainer = holder.getView(R.id.recommend_container);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlContainer.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = margin;
        } else {
            // Margins are reset to 0 in the other branches because recycled views keep the values
            // set for an earlier position.
            layoutParams.leftMargin = 0;
        }
        if (position == getItemCount() - 1) {
            layoutParams.rightMargin = margin;
        } else {
            layoutParams.rightMargin = 0;
        }
        rlContainer.requestLayout();

        ImageView img = holder.getView(R.id.recommend_img);
        ImageLoader.with(mContext).scale(2).load(item.getLastContentImg()).into(img);

        String title;
        // An empty latest-content title falls back to the item's memo text.
        if (TextUtils.isEmpty(item.getLastContentTitle())) {
            title = item.getMeno();
        } else {
            title = item.getLastContentTitle();
        }
        holder.setText(R.id.recommend_title, title);
        holder.setText(R.id.recommend_time, item.getIssueTimeText());

        TagTextView nav = holder.getView(R.id.recommend_navigator);
        // The item's own title is the tag text; with no title the tag is hidden.
        if (TextUtils.isEmpty(item.getTitle())) {
            nav.setVisibility(View.GONE);
        } else {
            nav.setVisibility(View.VISIBLE);
            nav.setText(item.getTitle());
            nav.radius(sourceStrokeRadius)
                    .strokeColor(sourceStrokeColor)
                    .strokeWidth(sourceStrokeWidth)
                    .textColor(sourceStrokeColor).update();
        }
    }
}
