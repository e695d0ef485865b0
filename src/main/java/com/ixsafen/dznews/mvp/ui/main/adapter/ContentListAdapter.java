/*
 * Binds uploaded content entries to list_item_upload_content rows: time, title, a user name
 * coloured blue, and a status tag. The tag's text and outline colour depend on whether the entry
 * has been replied to.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;

public class ContentListAdapter extends BaseQuickAdapter<UploadContentItemData, BaseViewHolder> {

    public ContentListAdapter() {
        super(R.layout.list_item_upload_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadContentItemData item) {
        helper.setText(R.id.tvTime, item.getUploadTime());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvName, item.getUserName());
        helper.setTextColor(R.id.tvName, Color.parseColor("#237cd9"));

        TagTextView tvTag = helper.getView(R.id.tvTag);
        // Both branches set the text, the stroke colour and the text colour, then call update, so
        // a recycled row never keeps the other state's tag styling. A replied entry shows red
        // "已回复" and any other shows grey "未回复".
        if (item.isRelied()) {
            tvTag.setText("已回复");
            tvTag.strokeColor(mContext.getResources().getColor(R.color.red));
            tvTag.textColor(mContext.getResources().getColor(R.color.red));
            tvTag.update();
        } else {
            tvTag.setText("未回复");
            tvTag.strokeColor(Color.parseColor("#cccccc"));
            tvTag.textColor(Color.parseColor("#cccccc"));
            tvTag.update();
        }
    }

}
