/*
 * Fills each burst list row from an UploadContentItemData with four text fields (title, user name,
 * upload time and content), a circular avatar and a grid of the attached images. The avatar skips
 * Glide's disk cache and is keyed by a signature from DUtils, so a new head image shows once that
 * signature changes.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.ui.widget.NineGridlayout;

public class BurstListAdapter extends BaseQuickAdapter<UploadContentItemData, BaseViewHolder> {

    public BurstListAdapter() {
        super(R.layout.t_listitem_burst);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadContentItemData item) {
        helper.setText(R.id.list_item_burst_title, item.getTitle());
        helper.setText(R.id.list_item_burst_name, item.getUserName());
        helper.setText(R.id.list_item_burst_time, item.getUploadTime());
        helper.setText(R.id.list_item_burst_info, item.getUploadContent());

        final ImageView img = helper.getView(R.id.list_item_burst_avatar);
        // With disk caching off and the cache key carrying the user-head signature, an old avatar
        // is not reused while the signature differs. The placeholder shows until the load
        // finishes.
        GlideApp.with(mContext).load(item.getUserAvatar())
                .circleCrop()// 圆形
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext)))//签名
                .placeholder(R.mipmap.user_head_default)
                .into(img);

        NineGridlayout nineGridlayout = helper.getView(R.id.list_item_burst_imgs);
        nineGridlayout.setGap(14);
        nineGridlayout.setImagesData(item.getContentImage());
    }

}
