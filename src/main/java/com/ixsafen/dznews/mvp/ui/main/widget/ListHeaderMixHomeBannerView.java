/*
 * Shows a header with a fixed title above a full-width banner whose height is the screen width
 * divided by rate. setData loads MixHomeHolderView pages with a centred indicator, and starts
 * turning every five seconds when there is more than one page. startTurning and stopTurning let
 * the host pause and resume the auto-turn.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

import java.util.List;

public class ListHeaderMixHomeBannerView extends LinearLayout {
    private Context mContext;
    private TextView tvName;
    private CusConvenientBanner mBanner;
    /**
     * Width-to-height divisor for the banner, applied only once in init; a 1080 px screen with
     * rate 2 gives 540 px.
     */
    private int rate = 2;

    /**
     * rate is set before init because init divides by it; a rate of 0 would throw
     * ArithmeticException in that integer division.
     */
    public ListHeaderMixHomeBannerView(Context context, int rate) {
        super(context);
        mContext = context;
        this.rate = rate;
        init();
    }

    /**
     * The XML constructor keeps the default rate of 2.
     */
    public ListHeaderMixHomeBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.t_header_mix_home_banner, this);
        tvName = (TextView) findViewById(R.id.news_two_title);
        mBanner = (CusConvenientBanner) findViewById(R.id.news_two_banner);

        int screenWidth = (int) DeviceUtils.getScreenWidth(mContext);
        mBanner.getLayoutParams().width = screenWidth;
        mBanner.getLayoutParams().height = screenWidth / rate;
        mBanner.requestLayout();

        // The title text is fixed in code, not read from resources.
        tvName.setText("封面新闻");
    }

    public void setData(List<CarouselNews> focusData) {
        // A null or empty list hides the whole view, and this method never sets it visible again.
        if (focusData == null || focusData.isEmpty()) setVisibility(GONE);
        else {
            // Turning is stopped while the pages are replaced and restarted below only for more
            // than one page.
            mBanner.stopTurning();
            mBanner
                    .setPages(() -> new MixHomeHolderView(2.0f, true), focusData)
                    .setPageIndicator(
                            new int[]{
                                    R.mipmap.ic_page_indicator,
                                    R.mipmap.ic_page_indicator_focused
                            });
            mBanner.notifyDataSetChanged();
            mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // With a single page the banner is left still.
            if (focusData.size() > 1) mBanner.startTurning(1000 * 5);
        }
    }

    /**
     * Stops turning only when it is running, so repeated calls have no effect.
     */
    public void stopTurning() {
        if (mBanner != null && mBanner.isTurning()) {
            mBanner.stopTurning();
        }
    }

    /**
     * Restarts turning with the same five-second interval used in setData.
     */
    public void startTurning() {
        if (mBanner != null && !mBanner.isTurning()) {
            mBanner.startTurning(1000 * 5);
        }
    }
}
