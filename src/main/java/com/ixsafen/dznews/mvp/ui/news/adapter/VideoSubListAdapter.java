/*
 * Lists sub-videos by title. The selected one is drawn in the app color, read once in the
 * constructor, and the others in gray. reSetSelect moves the selection and redraws all rows.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.SubVideoEntity;

import java.util.List;

public class VideoSubListAdapter extends BaseQuickAdapter<SubVideoEntity, BaseViewHolder> {
    private Context context;
    private int appColor;

    public VideoSubListAdapter(Context context) {
        super(R.layout.video_detail_looked_item_layout);
        this.context = context;
        appColor = DUtils.getAppColor(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubVideoEntity item) {
        TextView subVideoTitle = helper.getView(R.id.tvLookTitle);
        subVideoTitle.setText(item.getTitle());
        if (item.isSelect()) {
            subVideoTitle.setTextColor(appColor);
        } else {
            subVideoTitle.setTextColor(Color.parseColor("#363636"));
        }
    }

    /**
     * Clears every flag and marks the given position; -1 leaves nothing selected. A position at or
     * past the end is ignored completely, so the old selection stays.
     */
    public void reSetSelect(int position) {
        List<SubVideoEntity> subVideoEntityList = getData();
        if (position < subVideoEntityList.size()) {
            for (SubVideoEntity entity : subVideoEntityList) {
                entity.setSelect(false);
            }
            if (position != -1) {
                (getData().get(position)).setSelect(true);
            }
            notifyDataSetChanged();
        }
    }
}
