/*
 * Fills each navigator row with its item's title and a round image; the row layout is fixed in the
 * constructor and nothing is kept between binds.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class NavigatorFAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    public NavigatorFAdapter() {
        super(R.layout.list_item_navigator_f);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarouselNews item) {
        holder.setText(R.id.list_item_title, item.getTitle());

        ImageView img = holder.getView(R.id.list_item_img);
        // asCircle crops the loaded picture to a circle, and the launcher icon stands in until the
        // load completes.
        ImageLoader.with(mContext)
                .placeHolder(R.mipmap.ic_launcher)
                .asCircle()
                .load(item.getImgUrl())
                .into(img);
    }
}
