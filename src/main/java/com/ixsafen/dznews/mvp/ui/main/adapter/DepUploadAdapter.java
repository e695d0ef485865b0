/*
 * Binds DepUploadData rows with an image that has a launcher-icon placeholder, a title, a creation
 * time and a reply badge. The badge appears only when getIsReply() equals 1. It is drawn as a
 * rounded white box whose outline and lettering use the app colour from DUtils.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;

public class DepUploadAdapter extends BaseQuickAdapter<DepUploadData, BaseViewHolder> {

    public DepUploadAdapter() {
        super(R.layout.list_item_dep_upload);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepUploadData item) {
        //头像
        ImageView img = helper.getView(R.id.list_item_img);
        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher)
                .load(item.getImageFile())
                .into(img);

        helper.setText(R.id.list_item_title, item.getTitle());
        helper.setText(R.id.list_item_time, item.getCreateTime());

        TextView reply = helper.getView(R.id.list_item_reply);
        // Any value other than 1 hides the badge with GONE, so the row gives back its space.
        // Recycled rows also pass through here, which resets the badge on every bind.
        if (item.getIsReply() == 1) {
            int appColor = DUtils.getAppColor(mContext);
            // A new drawable is built on every bind, so each badge owns its own background and no
            // mutable drawable is shared across rows.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(5);
            shape.setStroke(2, appColor);
            shape.setColor(ContextCompat.getColor(mContext, R.color.white));
            reply.setBackground(shape);
            reply.setTextColor(appColor);
            reply.setText("已回复");
            reply.setVisibility(View.VISIBLE);
        } else {
            reply.setVisibility(View.GONE);
        }

    }
}
