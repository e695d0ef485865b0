/*
 * Fills one page of a ConvenientBanner carousel with a CarouselNews item. createView inflates the
 * page and caches its views, the corner radius, the screen width and the two gradient colors;
 * UpdateUI relies on all of these, so it must run after createView. On each bind UpdateUI sizes
 * the image from the screen width and rate, loads the image and title, adds a rounded gradient
 * background when haveRadius is set, and wires a click that opens the news detail page.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

public class MixHomeHolderView implements Holder<CarouselNews> {

    private boolean haveRadius = false;//是否带圆角和阴影背景
    private View mItemView;
    private ImageView mImage;
    private TextView mTitle;
    private float[] radius;
    private float radiu;//圆角半径
    private int[] colors;
    private int color_up;
    private int color_down;
    private int screenWidth = 0;


    /**
     * Divides screen width to get image height, e.g. width 1080 and rate 2.0 give a 540 px tall
     * image.
     */
    private float rate;
    private View mBg;

    private IOnItemClick click;

    public MixHomeHolderView(float rate) {
        this.rate = rate;
    }

    public MixHomeHolderView(float rate, boolean haveRadius) {
        this.rate = rate;
        this.haveRadius = haveRadius;
    }

    @Override
    public View createView(Context context) {
        mItemView = LayoutInflater.from(context).inflate(R.layout.banner_mix_home_layout, null);
        mImage = mItemView.findViewById(R.id.ivHeadImg);
        mTitle = mItemView.findViewById(R.id.tvTitle);
        mBg = mItemView.findViewById(R.id.rlBg);

        radiu = DensityUtil.dp2px(3);
        screenWidth = (int) DeviceUtils.getScreenWidth(context);
        color_up = ContextCompat.getColor(context, R.color.ninegrid_banner_bg_up);
        color_down = ContextCompat.getColor(context, R.color.ninegrid_banner_bg_down);

        // Eight values, one x and one y radius for each of the four corners, all the same.
        radius = new float[]{radiu, radiu, radiu, radiu, radiu, radiu, radiu, radiu};
        colors = new int[]{color_up, color_down};


        return mItemView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, final CarouselNews data) {
        // Width is the screen width minus radiu*20/3, e.g. radiu 9 px (3 dp at 3x) on a 1080 px
        // screen gives 1020 px.
        mImage.getLayoutParams().width = (int) (screenWidth - (radiu / 3) * 20);
        mImage.getLayoutParams().height = (int) (screenWidth / rate);
        mImage.requestLayout();
        ImageLoader.with(context).load(data.getImgUrl()).into(mImage);
        mTitle.setText(data.getTitle());

        // With haveRadius the page gets the gradient background and the image is loaded with
        // rounded corners; otherwise it is a plain load.
        if (haveRadius) {
            mBg.setBackground(AppColorUtils.setGradientDrawable(radius, colors));
            ImageLoader.with(context).rectRoundCorner(3).load(data.getImgUrl()).into(mImage);
        } else {
            ImageLoader.with(context).load(data.getImgUrl()).into(mImage);
        }


        // The listener is set again on every bind and captures this call's position and data, so a
        // reused page opens the item it now shows.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.itemClick(position);
                }
                PageSkip.skipNewsDetailPage(context, data);
            }
        });
    }

    public interface IOnItemClick {
        void itemClick(int position);
    }
}
