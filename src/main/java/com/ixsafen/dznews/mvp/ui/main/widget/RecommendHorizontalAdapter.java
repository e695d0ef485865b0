/*
 * Binds CarouselNews items to RecommendTab views in a row, sizing each by how many items the
 * adapter holds and breaking long titles onto two lines.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.horizontalblock.RecommendTab;

public class RecommendHorizontalAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {
    private int lessWidth = 0;
    private int moreWidth = 0;

    public RecommendHorizontalAdapter(Context context) {
        super(R.layout.recommend_item_layout);
        // Widths are fixed from the screen width at construction: half the screen for at most two
        // items, 40% otherwise, so a 1080 px screen gives 540 or 432.
        float screenWidth = DeviceUtils.getScreenWidth(context);
        lessWidth = (int) (screenWidth * 0.5);
        moreWidth = (int) (screenWidth * 0.4);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CarouselNews item) {
        RecommendTab mRecommendTab = helper.getView(R.id.recommend_tab);
        ViewGroup.LayoutParams layoutParams = mRecommendTab.getLayoutParams();
        if (getItemCount() <= 2) {
            layoutParams.width = lessWidth;
        } else {
            layoutParams.width = moreWidth;
        }
        mRecommendTab.requestLayout();
        // Titles longer than five characters get a line break after the fourth, so "ABCDEFG"
        // becomes "ABCD" over "EFG"; five-character titles stay on one line.
        if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().length() >5) {
            String title = item.getTitle();
            title = title.substring(0, 4) + "\n" + title.substring(4, title.length());
            mRecommendTab.setTitle(title);
        } else {
            mRecommendTab.setTitle(item.getTitle());
        }
        mRecommendTab.setIcon(item.getImgUrl());
    }
}
