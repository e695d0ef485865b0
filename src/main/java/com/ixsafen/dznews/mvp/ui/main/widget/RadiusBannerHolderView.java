/*
 * Banner page holder that shows one CarouselNews image and title. createView inflates the page and
 * precomputes a 3dp corner array and a two-color background. UpdateUI binds each item and applies
 * the gradient background and rounded image only when haveRadius is set. Tapping a page reports
 * its position to the optional IOnItemClick listener and then opens the news detail page.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

public class RadiusBannerHolderView implements Holder<CarouselNews> {
    private View mItemView;
    private ImageView mImage;
    private TextView mTitle;
    private View mBg;
    private int[] colors;
    private float[] radius;
    private float radiu;
    private boolean haveRadius;
    RadiusBannerHolderView(boolean haveRadius) {
        this.haveRadius = haveRadius;
    }
    @Override
    public View createView(Context context) {
        mItemView = LayoutInflater.from(context).inflate(R.layout.banner_radius_layout, null);
        mImage = mItemView.findViewById(R.id.ivHeadImg);
        mTitle = mItemView.findViewById(R.id.tvTitle);
        mBg = mItemView.findViewById(R.id.rlBg);
        // Eight equal 3dp values, built once per created page and reused by every UpdateUI call on
        // it.
        radiu = DeviceUtils.dpToPixel(context,3);
        int color_up = ContextCompat.getColor(context, R.color.ninegrid_banner_bg_up);
        int color_down = ContextCompat.getColor(context, R.color.ninegrid_banner_bg_down);
        radius = new float[]{radiu, radiu, radiu, radiu, radiu, radiu, radiu, radiu};
        colors = new int[]{color_up, color_down};
        return mItemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, final CarouselNews data) {
        if (haveRadius) {
            mBg.setBackground(AppColorUtils.setGradientDrawable(radius, colors));
            ImageLoader.with(context).rectRoundCorner(3).load(data.getImgUrl()).into(mImage);
        } else {
            ImageLoader.with(context).load(data.getImgUrl()).into(mImage);
        }
        mTitle.setText(data.getTitle());
        // The listener runs first; the detail page opens whether or not a listener is set.
        mItemView.setOnClickListener(v -> {
            if (click!= null) click.itemClick(position);
            PageSkip.skipNewsDetailPage(context,data);
        });
    }
    private IOnItemClick click;
    public interface IOnItemClick {
        void itemClick(int position);
    }
    /**
     * Replaces any earlier listener; passing null stops position callbacks while taps still open
     * the detail page.
     */
    public void openGallery(IOnItemClick listener) {
        this.click = listener;
    }
}
