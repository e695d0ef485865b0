/*
 * Shows a grid of picked photos in which the last data entry acts as an "add" cell.
 * getItemViewType gives the last data position type 1 (add icon, no delete button) and every other
 * position type 2 (photo with a delete button). Once the data reaches ten entries, getItemCount
 * reports nine, which hides the add cell. Deleting a photo removes it from the data list. If that
 * brings the list back to nine entries, the add cell is announced again at position 8.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.entity.SubmitPhotoEntity;

import java.util.List;


public class SubmitPhotoAdapter extends BaseQuickAdapter<SubmitPhotoEntity, BaseViewHolder> {

    /**
     * Side length of each square cell in pixels, fixed when the adapter is built.
     */
    private int width;


    public SubmitPhotoAdapter(Context context, @Nullable List<SubmitPhotoEntity> data) {
        super(R.layout.submit_photo_item_layout, data);
        // Splits the screen width, minus 20dp, across four columns. On a 1080 px screen at density
        // 3 that is (1080 - 60) / 4 = 255 px.
        width = (int) ((DeviceUtils.getScreenWidth(context) - DensityUtil.dp2px(20)) / 4f);
    }

    @Override
    public int getItemCount() {
        // Ten entries are nine photos plus the add entry, so reporting nine leaves the add cell
        // out. Eight entries report eight.
        return getData().size() >= 10 ? 9 : getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last data index gets type 1, so the add entry has to stay at the end of the
        // list.
        return position == getData().size()-1 ? 1 : 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, SubmitPhotoEntity item) {
        ImageView ivImg = holder.getView(R.id.ivImg);
        // Sets the square size on every bind, so recycled views keep the size worked out in the
        // constructor.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        ivImg.setLayoutParams(params);
        ImageView ivDel = holder.getView(R.id.ivImgDelete);
        if (holder.getItemViewType() == 2) {
            if(item != null){
                ImageLoader.with(mContext).load(item.getLocalMedia().getCompressPath()).into(ivImg);
            }
            ivDel.setVisibility(View.VISIBLE);
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier removals may have shifted
                    // it since binding. A cell already on its way out has none.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    notifyItemRemoved(pos);
                    getData().remove(pos);
                    // From ten entries to nine, the hidden add cell comes into the last place.
                    if (getData().size() == 9) {
                        notifyItemInserted(8);
                    }
                }
            });
        } else if (holder.getItemViewType() == 1) {
            ImageLoader.with(mContext).load(R.mipmap.report_pic_add_click).into(ivImg);
            ivDel.setVisibility(View.GONE);
        }
    }
}
