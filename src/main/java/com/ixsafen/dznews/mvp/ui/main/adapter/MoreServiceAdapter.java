/*
 * Binds each service entry to a list row made of one icon and one title; the adapter keeps no
 * state of its own, since each row is drawn only from its item.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.ServiceResult;

public class MoreServiceAdapter extends BaseQuickAdapter<ServiceResult, BaseViewHolder> {

    public MoreServiceAdapter() {
        super(R.layout.list_item_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceResult item) {
        ImageView ivServiceMore = helper.getView(R.id.service_item_list_img);
        TextView tvServiceMore = helper.getView(R.id.service_item_list_txt);

        // The launcher icon is shown as a placeholder until the image at the item's URL arrives.
        ImageLoader.with(mContext)
                .placeHolder(R.mipmap.ic_launcher)
                .load(item.getImgUrl())
                .into(ivServiceMore);
        tvServiceMore.setText(item.getTitle());
    }
}
