/*
 * Binds CarouselNews items to fixed-width cells, each with a circular icon and a title.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class RecommendVerticalAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {
    private int itemWidth = 0;

    public RecommendVerticalAdapter(Context context) {
        super(R.layout.recommend_vertical_tab);
        // Screen width divided by 4.5 and truncated, computed once; a 1080 px screen gives 240 px
        // per item.
        itemWidth = (int) (DeviceUtils.getScreenWidth(context)/4.5);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarouselNews item) {
        View container = holder.getView(R.id.llMain);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Every bind sets the same width, so reused holders always end up the same size.
        layoutParams.width = itemWidth;
        container.requestLayout();
        ImageView img = holder.getView(R.id.ivItemIcon);
        ImageLoader.with(mContext).asCircle().load(item.getImgUrl()).into(img);
        TextView title = holder.getView(R.id.tvItemTitle);
        title.setText(item.getTitle());
    }
}
