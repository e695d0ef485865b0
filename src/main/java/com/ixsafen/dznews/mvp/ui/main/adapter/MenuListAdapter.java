/*
 * Binds each CarouselNews to a menu cell showing its title and an icon loaded from its image URL
 * without a placeholder.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class MenuListAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {
    public MenuListAdapter() {
        super(R.layout.list_item_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {

        ImageView ivIcon = helper.getView(R.id.iv_menu_item_icon);
        ImageLoader.with(mContext).load(item.getImgUrl()).into(ivIcon);
        TextView tvTitle = helper.getView(R.id.tv_menu_item_name);
        tvTitle.setText(item.getTitle());
    }

}
