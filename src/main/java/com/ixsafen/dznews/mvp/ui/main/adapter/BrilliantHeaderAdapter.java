/*
 * Renders each CarouselNews as a grid cell from brilliant_grid_item_layout. The cell's only
 * content is the item's image, loaded from its image URL and cropped to a circle by the shared
 * ImageLoader. Nothing else from the item is shown.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class BrilliantHeaderAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    public BrilliantHeaderAdapter() {
        super(R.layout.brilliant_grid_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView iv = helper.getView(R.id.ivBrilliantIcon);
        ImageLoader.with(mContext).asCircle()
                .load(item.getImgUrl()).into(iv);

    }
}
