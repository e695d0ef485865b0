/*
 * Binds service entries to grid cells and caps the grid at eight cells. getItemCount reports at
 * most eight cells. For each cell, convert shows either the entry's own image and title or a fixed
 * "more" cell. When there are more than eight entries, the eighth cell (position 7) becomes the
 * "more" cell; otherwise every cell shows its own entry. The hasMore flag is worked out again from
 * the data size on every bind.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.ServiceResult;

public class ServiceAdapter extends BaseQuickAdapter<ServiceResult, BaseViewHolder> {

    /**
     * Overwritten in each convert call with whether the data holds more than ITEM_LIMIT entries.
     */
    private boolean hasMore = false;
    private static final int ITEM_LIMIT = 8;

    public ServiceAdapter() {
        super(R.layout.list_item_service);
    }


    @Override
    public int getItemCount() {
        int size = getData().size();
        // Twelve entries still give eight cells, and five entries give five.
        if(size > 8){
            size = 8;
        }
        return size;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceResult item) {

        ImageView ivServiceItem = helper.getView(R.id.service_item_list_img);
        TextView tvServiceItem = helper.getView(R.id.service_item_list_txt);

        // Subtracts the header rows so that position indexes the data list, which the ITEM_LIMIT
        // checks below rely on.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();

        hasMore = getData().size() > ITEM_LIMIT;

        if (hasMore) {
            if (position < ITEM_LIMIT - 1) {
                ImageLoader.with(mContext)
                        .placeHolder(R.mipmap.ic_launcher)
                        .load(item.getImgUrl())
                        .into(ivServiceItem);
                tvServiceItem.setText(item.getTitle());

            } else if (position == ITEM_LIMIT - 1) {
                ImageLoader.with(mContext)
                        .load(R.mipmap.more)
                        .into(ivServiceItem);
                tvServiceItem.setText("更多");
            }

        } else {
            ImageLoader.with(mContext)
                    .placeHolder(R.mipmap.ic_launcher)
                    .load(item.getImgUrl())
                    .into(ivServiceItem);
            tvServiceItem.setText(item.getTitle());

        }

    }


    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
