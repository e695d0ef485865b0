/*
 * Lists schedule entries, each with a time, a title and a state label: "直播中" while live, "回看" for
 * replay, "未开始" when not started. The state is worked out with SimpleDate from the entry's date,
 * start, end and isNow flag. The row at playIndex is tinted with the app color and the others are
 * gray. Tapping the label passes the position and entry to the OnItemClick listener, except on the
 * playing row or a row still marked not started. setPlayIndex does not refresh the rows by itself.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.SimpleDate;
import com.ixsafen.dznews.mvp.model.entity.core.LiveBean;

/**
 * 直播菜单
 */

public class ProgramsMenuAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    /**
     * -1 means no entry is playing. Other values are data positions, with header rows not counted.
     */
    private int playIndex = -1;
    private OnItemClick listener;

    public ProgramsMenuAdapter() {
        super(R.layout.list_item_jiemu);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveBean item) {
        // Data index with headers subtracted. The click listener captures it when the row is
        // bound.
        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        TextView tv_time = helper.getView(R.id.list_item_jiemu_time);
        tv_time.setText(item.getTime());
        final TagTextView rd_state = helper.getView(R.id.list_item_jiemu_state);
        // For today, a row is live only if isNow is 1 and the current time falls between start and
        // end. Otherwise it is replay when timeCompare(now, end) is true. A row from another day
        // is replay when dayCompare(today, date) is true. Every other case is not started.
        if (SimpleDate.isToday(item.getDate())) {
            if (item.getIsNow() == 1 && SimpleDate.isCurrentTimeInBetween(item.getTime(), item.getEndTime())) {
                rd_state.setText("直播中");
            } else if (SimpleDate.timeCompare(SimpleDate.getHMTime(), item.getEndTime())) {
                rd_state.setText("回看");
            } else {
                rd_state.setText("未开始");
            }
        } else if (SimpleDate.dayCompare(SimpleDate.getYMDTime_(), item.getDate())) {
            rd_state.setText("回看");
        } else {
            rd_state.setText("未开始");
        }
        TextView tv_title = helper.getView(R.id.list_item_jiemu_title);
        tv_title.setText(item.getTitle());
        // With no video URL the label is hidden, so its click listener cannot be reached on that
        // row.
        if (TextUtils.isEmpty(item.getVideoUrl())) {
            rd_state.setVisibility(View.GONE);
        } else {
            rd_state.setVisibility(View.VISIBLE);
        }
        if (playIndex != -1 && playIndex == position) {
            int mColor = DUtils.getAppColor(mContext);
            tv_time.setTextColor(mColor);
            tv_title.setTextColor(mColor);
            rd_state.textColor(mColor).strokeColor(mColor).update();
        } else {
            rd_state.textColor(Color.parseColor("#363434")).strokeColor(Color.parseColor("#363434")).update();
            tv_time.setTextColor(Color.parseColor("#363434"));
            tv_title.setTextColor(Color.parseColor("#363434"));
        }
        rd_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Tests the label text set above, so changing those strings also changes which
                    // rows can be clicked.
                    if (playIndex != position && !TextUtils.equals("未开始", rd_state.getText())) {
                        listener.ItemClick(position, item);
                    }
                }
            }
        });
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public void setOnItemClick(OnItemClick onClick) {
        this.listener = onClick;
    }

    public interface OnItemClick {
        void ItemClick(int postion, LiveBean entity);
    }
}
