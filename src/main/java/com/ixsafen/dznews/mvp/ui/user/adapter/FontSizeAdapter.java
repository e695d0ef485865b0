/*
 * Lists font size labels and shows a check image on the single row whose layout position equals
 * the stored selection; setSelectPosition moves the mark and rebinds every row.
 */
package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.user.FontSizeData;

import java.util.List;

public class FontSizeAdapter extends BaseQuickAdapter<FontSizeData, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows the check until setSelectPosition is called.
     */
    private int selectPosition;

    public FontSizeAdapter(List<FontSizeData> dataList) {
        super(R.layout.list_item_font_size, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, FontSizeData item) {
        TextView textView = helper.getView(R.id.tvFontSize);
        textView.setText(item.getFontSizeKey());

        ImageView imageView = helper.getView(R.id.ivSelect);
        if (helper.getLayoutPosition() == selectPosition) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        // A full data change is sent because both the old and the new marked rows must be rebound.
        notifyDataSetChanged();
    }
}
