/*
 * Shows one carousel news item as a banner page for the ConvenientBanner holder interface.
 * createView inflates the layout, caches its child views and works out, once per view, the tag
 * stroke sizes and colors and the banner size from the screen width. UpdateUI then applies those
 * cached values to each item it is given. createView must run before UpdateUI, because UpdateUI
 * uses the views and sizes that createView stores.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

public class TagBannerHolderView implements Holder<CarouselNews> {
    private ImageView img;
    private TextView tvTime;
    private TextView tvTitle;
    private TagTextView tagRight;
    private TagTextView tagSource;
    private View bannerContainer;

    private int sourceStrokeColor;
    private int sourceStrokeWidth;
    private int sourceStrokeRadius;
    private int rightStrokeColor;
    private int rightStrokeWidth;
    private int rightStrokeRadius;
    private int bannerHeight;
    private int screenWidth;
    private float bannerScale;

    /**
     * bannerScale is the width-to-height ratio of the banner and must be nonzero, since createView
     * divides the screen width by it.
     */
    TagBannerHolderView(float bannerScale) {
        this.bannerScale = bannerScale;
    }

    @Override
    public View createView(Context context) {
        // The layout is inflated with no parent, so its root layout params are not applied;
        // UpdateUI sets explicit params on the container instead.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_tag_layout, null);
        img = view.findViewById(R.id.banner_img);
        tvTime = view.findViewById(R.id.banner_time);
        tvTitle = view.findViewById(R.id.banner_title);
        tagRight = view.findViewById(R.id.banner_tag);
        tagSource = view.findViewById(R.id.banner_source);
        bannerContainer = view.findViewById(R.id.banner_container);
        sourceStrokeColor = ContextCompat.getColor(context, R.color.banner_tag_source);
        rightStrokeColor = ContextCompat.getColor(context, R.color.theme_tab_selected_text_color);
        // All tag metrics come from 1dp: stroke width 1dp, source radius 8dp, right radius 2dp. At
        // a density of 3 that gives a 3px stroke, a 24px source radius and a 6px right radius.
        sourceStrokeWidth = DensityUtil.dp2px(1f);
        sourceStrokeRadius = sourceStrokeWidth * 8;
        rightStrokeWidth = sourceStrokeWidth;
        rightStrokeRadius = sourceStrokeWidth * 2;
        screenWidth = (int) DeviceUtils.getScreenWidth(context);
        // The height is truncated to int, for example 1080 / 1.8f = 600, or 1080 / 2.2f = 490.9
        // which becomes 490.
        bannerHeight = (int) (screenWidth / bannerScale);
        return view;
    }

    @Override
    public void UpdateUI(final Context context, int position, final CarouselNews data) {
        // Fixed width and height are set again on every bind, so each page is full screen width at
        // the ratio given by bannerScale.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, bannerHeight);
        bannerContainer.setLayoutParams(layoutParams);
        // The listener is replaced on each bind, so a reused view opens the item it currently
        // shows.
        bannerContainer.setOnClickListener(v -> PageSkip.skipNewsDetailPage(context, data));
        ImageLoader.with(context).load(data.getImgUrl()).into(img);
        tvTitle.setText(data.getTitle());
        String time = data.getIssueTimeText();
        // A null or empty time hides the view. Both branches set visibility because the same view
        // is reused for items with and without a time.
        if (TextUtils.isEmpty(time)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(time);
        }
        if (TextUtils.isEmpty(data.getSource())) {
            tagSource.setVisibility(View.GONE);
        } else {
            tagSource.setVisibility(View.VISIBLE);
            tagSource.setText(data.getSource());
            tagSource.radius(sourceStrokeRadius).strokeColor(sourceStrokeColor).strokeWidth(sourceStrokeWidth).textColor(sourceStrokeColor).update();
        }
        if (TextUtils.isEmpty(data.getTags())) {
            tagRight.setVisibility(View.GONE);
        } else {
            tagRight.setVisibility(View.VISIBLE);
            tagRight.setText(data.getTags());
            // With an empty color string, 0 selects the theme color. A parsed value of exactly 0
            // (fully transparent black) also falls back to the theme color. Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            int tagColor = TextUtils.isEmpty(data.getTagsColor()) ? 0 : Color.parseColor(data.getTagsColor());
            if (tagColor == 0) {
                tagRight.radius(rightStrokeRadius).strokeColor(rightStrokeColor).strokeWidth(rightStrokeWidth).textColor(rightStrokeColor).update();
            } else {
                tagRight.radius(rightStrokeRadius).strokeColor(tagColor).strokeWidth(rightStrokeWidth).textColor(tagColor).update();
            }
        }

    }
}
