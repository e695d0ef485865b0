/*
 * Horizontal recommend strip that shows CarouselNews items as square image tiles with short
 * titles, followed by a "more" tile that holds no data. replaceData removes entries whose id is 0
 * and whose template is empty, then appends a blank CarouselNews. convert draws that last position
 * as the "more" tile with its own background.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MixHomeRecommendAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    /**
     * shape1 is the normal tile background and shape2 belongs to the trailing "more" tile. Both
     * are built once and shared by every row.
     */
    private GradientDrawable shape1;
    private GradientDrawable shape2;
    private int s;
    private int padding;

    public MixHomeRecommendAdapter(Context context) {
        super(R.layout.mix_home_nav_item_layout);

        int corner = DensityUtil.dp2px(5);

        shape1 = AppColorUtils.setGradientDrawable(corner, ContextCompat.getColor(context, R.color.news_b_recommend_bg));
        shape2 = AppColorUtils.setGradientDrawable(corner, ContextCompat.getColor(context, R.color.ninegrid_img_bg));

        // Padding is twice the corner radius and is used only in the tile-size calculation below.
        padding = corner * 2;

        // Tile side in pixels: the screen width minus four paddings, divided by 3.5, so about
        // three and a half tiles fit across. At density 3 the corner is 15 and the padding 30; on
        // a 1080-pixel screen (1080 - 120) / 3.5 gives 274.
        s = (int) ((DeviceUtils.getScreenWidth(context) - (padding * 4)) / 3.5);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {

        int position = helper.getAdapterPosition();

        final View bg = helper.getView(R.id.mix_home_recommend_bg);
        final TextView tvMore = helper.getView(R.id.mix_home_recommend_more);
        final TextView tvTitle = helper.getView(R.id.mix_home_recommend_title);
        ImageView img = helper.getView(R.id.mix_home_recommend_img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = s;
        layoutParams.height = s;
        img.requestLayout();

        // The last adapter position is the blank entry that replaceData added. It gets no image
        // load and an empty title.
        if (position == getItemCount() - 1) {
            tvMore.setVisibility(View.VISIBLE);
            bg.setBackground(shape2);
            tvTitle.setText("");
        } else {
            tvMore.setVisibility(View.INVISIBLE);
            bg.setBackground(shape1);
            ImageLoader.with(mContext).rectRoundCorner(5).placeHolder(R.mipmap.ic_launcher)
                    .load(item.getImgUrl()).into(img);

            if (!TextUtils.isEmpty(item.getTitle())) {
                // Titles of up to five characters are shown whole. Longer ones keep their first
                // four characters plus "...", so "ABCDEF" becomes "ABCD...".
                if (item.getTitle().length() <= 5) {
                    tvTitle.setText(item.getTitle());
                } else {
                    tvTitle.setText(item.getTitle().substring(0, 4) + "...");
                }
            } else {
                tvTitle.setText("");
            }
        }
    }

    @Override
    public void replaceData(@NonNull Collection<? extends CarouselNews> data) {
        // The collection is cast to List and changed in place, so the caller's own list loses the
        // filtered entries and gains the trailing blank one. Passing a collection that is not a
        // List, or cannot be modified, fails here.
        List<CarouselNews> datas = (List<CarouselNews>) data;
        // An empty list is passed through unchanged, so no "more" tile is added then.
        if (datas.isEmpty()) {
            super.replaceData(data);
        } else {
            Iterator<CarouselNews> iterator = datas.iterator();
            while (iterator.hasNext()) {
                CarouselNews carouselNews = iterator.next();
                // Only entries with both an id of 0 and an empty template are dropped; an entry
                // with just one of these is kept.
                if (carouselNews.getId() == 0 && TextUtils.isEmpty(carouselNews.getTemplate())) {
                    iterator.remove();
                }
            }
            //添加&区分 最后一个item
            datas.add(new CarouselNews());
            super.replaceData(datas);
        }
    }
}
