/*
 * Lays out video news in two columns, each cell with a title, an optional memo and a cover image
 * sized to half the usable screen width. The cell width is worked out once in the constructor and
 * reused for every bind.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

public class NavigatorVideoDoubleAdapter extends BaseQuickAdapter<SimpleNews, BaseViewHolder> {

    private int width;

    public NavigatorVideoDoubleAdapter(Context mContext) {
        super(R.layout.t_listitem_videodouble);
        // Two columns share the screen after three 8 dp gaps (left, middle, right); at 1080 px
        // wide and density 3, 8 dp is 24 px, so (1080 - 72) / 2 = 504 px per cell.
        width = (UiUtils.getScreenWidth(mContext) - DensityUtil.dp2px(8) * 3) / 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleNews item) {
        holder.setText(R.id.t_listitem_videonews_title_one, item.getTitle());
        TextView menoOne = holder.getView(R.id.t_listitem_videonews_memo_one);
        // An empty memo is set to GONE so it takes no space; rows are reused, so the other branch
        // must set VISIBLE again.
        if (TextUtils.isEmpty(item.getMeno())) {
            menoOne.setVisibility(View.GONE);
        } else {
            menoOne.setVisibility(View.VISIBLE);
            menoOne.setText(item.getMeno());
        }
        ImageView videoOne = holder.getView(R.id.t_listitem_videonews_image_one);
        videoOne.getLayoutParams().width = width;
        // 0.5625 is 9/16, giving a 16:9 cover: a 504 px width makes a 283 px height.
        videoOne.getLayoutParams().height = (int) (width * 0.5625);
        videoOne.requestLayout();
        // With no URL the load is skipped, and the view shows the placeholder.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ImageLoader.with(mContext).placeHolder(R.drawable.img_default_bg).load(item.getImgUrl()).into(videoOne);
        } else {
            videoOne.setImageResource(R.drawable.img_default_bg);
        }
    }
}
