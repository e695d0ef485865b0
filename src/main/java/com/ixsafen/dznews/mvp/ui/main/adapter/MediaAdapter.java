/*
 * Binds CarouselNews media entries, each with a background image, an icon, a title, intro text and
 * a "家入驻" count. The background's height is derived from the screen width. The count is shortened
 * by getInfoNums and is hidden, with its space kept, when it is zero.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class MediaAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    /**
     * Background height in pixels, computed once from the screen width. For 1080 pixels it is
     * (1080 - 14) / 2 = 533.
     */
    private int height = 0;


    public MediaAdapter(Context context) {
        super(R.layout.list_item_media);
        height = (int) ((DeviceUtils.getScreenWidth(context) - 14f) / 2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView bg = helper.getView(R.id.media_item_bg);
        ImageView img_ic = helper.getView(R.id.media_item_icon);
        TextView textView_title = helper.getView(R.id.media_item_title);
        TextView textView_intro = helper.getView(R.id.media_item_intro);
        TextView textView_num = helper.getView(R.id.media_item_info);

        ViewGroup.LayoutParams layoutParams = bg.getLayoutParams();
        layoutParams.height = height;
        bg.requestLayout();

        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher)
                .load(item.getBackGroundUrl())
                .into(bg);

        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher)
                .load(item.getImgUrl())
                .into(img_ic);

        textView_title.setText(item.getTitle());
        // An empty or null intro writes an empty string, so a recycled row does not keep the
        // previous item's text.
        if (!TextUtils.isEmpty(item.getMeno())) {
            textView_intro.setText(item.getMeno());
        } else {
            textView_intro.setText("");
        }
        if (item.getSubModilars() != 0) {
            textView_num.setVisibility(View.VISIBLE);
            textView_num.setText(getInfoNums(item.getSubModilars()) + " 家入驻");
        } else {
            // INVISIBLE is used rather than GONE, so rows without a count keep the same height as
            // the others.
            textView_num.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same ten-thousand abbreviation as the count above but caps it lower. Under 10000
     * the number is unchanged. From 10000 to 999999 four digits are dropped and "w+" is added, for
     * example 56789 gives "5w+". 1000000 or more returns "99w+".
     */
    private String getInfoNums(long num) {
        String newInfoNums;
        if (num < 10000) {
            newInfoNums = String.valueOf(num);
        } else if (num >= 10000 && num < 1000000) {
            String s = String.valueOf(num);
            int length = s.length();
            newInfoNums = s.substring(0, length - 4) + "w+";
        } else {
            newInfoNums = "99w+";
        }
        return newInfoNums;
    }
}
