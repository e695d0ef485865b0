/*
 * Lays out learning-content rows, each with a title and an image. The image height is forced to
 * one third of the screen width before ImageLoader fills it.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class LearnItemAdapter extends BaseQuickAdapter<CarouselNews,
    BaseViewHolder> {

    /**
     * Screen width in pixels, read once in the constructor and reused by every bind.
     */
    private int mScreenWidth;

    public LearnItemAdapter(Context context) {
        super(R.layout.list_item_learn);
        mScreenWidth = (int) DeviceUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {

        //学习内容列表项
        TextView tvLearnTitle = helper.getView(R.id.tvLearnTitle);
        ImageView ivLearnImg = helper.getView(R.id.ivLearnImg);
        ViewGroup.LayoutParams params = ivLearnImg.getLayoutParams();
        // On a 1080-pixel-wide screen the image becomes 360 pixels tall. requestLayout makes the
        // new height take effect.
        params.height = mScreenWidth / 3;
        ivLearnImg.requestLayout();

        tvLearnTitle.setText(item.getTitle());

        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher)
            .load(item.getImgUrl()).into(ivLearnImg);
    }

}
