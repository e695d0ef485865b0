/*
 * Draws a grid of menu cells whose final cell is a "more" entry with no image. replaceData filters
 * the incoming items and appends an empty item to serve as that cell. convert tells the final cell
 * from the others by its index in the data. Colors, shapes and the image height are built once in
 * the constructor and shared by every bind.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class NineGridMenuAdapter extends BaseQuickAdapter<CarouselNews, BaseViewHolder> {

    private GradientDrawable strokeShape, bgShape1, bgShape2;
    private int strokeColor, white;
    private float totalWidth;
    private String more;


    public NineGridMenuAdapter(Context mContext) {
        super(R.layout.list_item_ninegrid_menu);
        white = ContextCompat.getColor(mContext, R.color.ninegrid_banner_bg_up);
        int noColor = ContextCompat.getColor(mContext, R.color.ninegrid_menu_bg);
        strokeColor = ContextCompat.getColor(mContext, R.color.ninegrid_title_bg);
        int bgColor = ContextCompat.getColor(mContext, R.color.ninegrid_img_bg);
        int strokeWidth = (int) DeviceUtils.dpToPixel(mContext, 1);
        // Space for three cells is the screen width less forty 1 dp strokes; at 1080 px and
        // density 3 this is 1080 - 120 = 960 px, so each image is 320 px high.
        totalWidth = DeviceUtils.getScreenWidth(mContext) - strokeWidth * 40;
        strokeShape = AppColorUtils.setGradientDrawable(0, white, strokeWidth, strokeColor);
        bgShape1 = AppColorUtils.setGradientDrawable(strokeWidth * 3, noColor);
        bgShape2 = AppColorUtils.setGradientDrawable(strokeWidth * 3, bgColor);
        more = mContext.getString(R.string.text_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarouselNews item) {
        ImageView img = helper.getView(R.id.menu_item_img);
        TextView title = helper.getView(R.id.menu_item_title);
        View stroke = helper.getView(R.id.menu_item_stroke);
        View bg = helper.getView(R.id.menu_item_bg);

        // Header views come before the data in layout positions, so they are subtracted to get the
        // index into getData().
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        layoutParams.height = (int) (totalWidth / 3);
        img.setLayoutParams(layoutParams);
        if (position < getData().size() - 1) {
            stroke.setBackground(strokeShape);
            title.setBackgroundColor(strokeColor);
            bg.setBackground(bgShape1);
            ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher).blur(3)
                    .rectRoundCorner(3).load(item.getImgUrl()).into(img);
            title.setText(item.getTitle());
        } else if (position == getData().size() - 1) {
            img.setImageDrawable(null);
            bg.setBackground(bgShape2);
            title.setText(more);
            title.setBackgroundColor(white);
            stroke.setBackgroundColor(white);
        }
    }

    @Override
    public void replaceData(@NonNull Collection<? extends CarouselNews> data) {
        // The passed collection is cast to a List and filtered and extended in place, so it must
        // be a mutable List and the caller's list changes too.
        List<CarouselNews> datas = (List<CarouselNews>) data;
        // With no items nothing is appended, so an empty grid shows no "more" cell either.
        if (!datas.isEmpty()) {
            // drop entries without id and template, then append the "more" cell
            Iterator<CarouselNews> iterator = datas.iterator();
            while (iterator.hasNext()) {
                CarouselNews carouselNews = iterator.next();
                // An item is dropped only when it lacks both: one with id 0 but a template stays.
                if (carouselNews.getId() == 0 && TextUtils.isEmpty(carouselNews.getTemplate())) {
                    iterator.remove();
                }
            }
            // Example: five items, one with id 0 and no template, leave four, plus this empty one
            // gives five cells, the one at index 4 drawn as "more".
            datas.add(new CarouselNews());
            super.replaceData(datas);
        } else
            super.replaceData(data);
    }
}
