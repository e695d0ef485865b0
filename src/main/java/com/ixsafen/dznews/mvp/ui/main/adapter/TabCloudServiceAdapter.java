/*
 * Binds carousel news entries to service cells. Each cell loads the entry's image, with the
 * launcher icon as a placeholder, and shows the entry's title.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class TabCloudServiceAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    public TabCloudServiceAdapter() {
        super(R.layout.layout_service_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {

        ImageView ivServiceImg = helper.getView(R.id.service_item_icon);
        TextView tvServiceName = helper.getView(R.id.service_item_text);

        // TextUtils.isEmpty is also true for null, so a missing URL reaches the loader as an empty
        // string rather than null.
        ImageLoader.with(mContext)
                .placeHolder(R.mipmap.ic_launcher)
                .load(TextUtils.isEmpty(item.getImgUrl()) ? "" : item.getImgUrl())
                .into(ivServiceImg);

        // The same null-to-empty mapping means setText never receives null here.
        tvServiceName.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
    }
}
