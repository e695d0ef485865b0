/*
 * Binds NoahLiveEntity items into a single row layout through BaseQuickAdapter.convert. Each row's
 * cover spans the full screen width at a 9:16 height and loads with the configured 16:9
 * placeholder. The participant count, topic, remark, date and a state icon come from the entity.
 */
package com.dravator.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.R;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;

public class NoahLiveListAdapter extends BaseQuickAdapter<NoahLiveEntity, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * This is the height-to-width factor 9/16. On a 1080 px wide screen the cover is 1080 × 0.5625
     * = 607.5, which the int cast truncates to 607 px tall.
     */
    private static final float NOAH_IMAGE_9_TO_16 = 0.5625f;

    private static final int VIEW_TYPE_LIVE = 1;
    private static final int VIEW_TYPE_HISTORY = 2;

    private float mScreenWidth;

    public NoahLiveListAdapter(Context mContext) {
        super(R.layout.noah_live_recycler_item_live_list);
        // The screen width is read once here. Every row is then sized from this stored value.
        mScreenWidth = DeviceUtils.getScreenWidth(mContext);
    }

    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder helper, NoahLiveEntity item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivState = helper.getView(R.id.ivState);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvDate = helper.getView(R.id.tvDate);


        // The size is set before the null check, so a recycled row is resized even when its item
        // is null.
        ivCover.getLayoutParams().width = (int) mScreenWidth;
        ivCover.getLayoutParams().height = (int) (mScreenWidth * NOAH_IMAGE_9_TO_16);

        if (item != null) {
            ImageLoader.with(mContext)
                    .placeHolder(NoahLiveConfigure.getPlaceHolderBig16_9())
                    .load(item.cover)
                    .scale(1)
                    .into(ivCover);

            tvNum.setText(item.numOfPartakeString);

            tvTitle.setText(item.topic);


            // The else branch sets VISIBLE again because a recycled row may have hidden this view
            // for an earlier item.
            if (TextUtils.isEmpty(item.remark)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.remark);
            }

            tvDate.setText(item.jjrbGmtGreate);

            // state codes: 32 review, 1 auditing, 8 herald, otherwise living
            if (item.state == 32) {
                ivState.setImageResource(R.drawable.noah_live_ic_review);
            } else if (item.state == 1) {
                ivState.setImageResource(R.drawable.noah_live_ic_auditing);
            } else if (item.state == 8) {
                ivState.setImageResource(R.drawable.noah_live_ic_herald);
            } else {
                ivState.setImageResource(R.drawable.noah_live_ic_living);
            }

        }
    }
}
