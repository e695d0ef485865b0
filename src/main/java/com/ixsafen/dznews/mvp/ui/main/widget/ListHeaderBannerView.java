/*
 * Shows a full-width carousel of news pages whose height is the screen width divided by
 * bannerScale, and turns its pages every five seconds. Every constructor calls init, which
 * inflates the layout, finds the inner CusConvenientBanner, reads the screen width and sizes the
 * banner. All initData overloads lead into the three-argument one, which picks a page holder and
 * indicator style by type, reloads the pages and starts turning. showMagic reshapes the inner
 * pager so neighbouring pages show at the sides, and startTurning and stopTurning let the host
 * pause and resume the auto-turn.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.main.widget.transformers.AlphaPageTransformer;
import com.ixsafen.dznews.mvp.ui.main.widget.transformers.ScaleInTransformer;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

import java.util.List;

public class ListHeaderBannerView extends LinearLayout {
    private CusConvenientBanner mBanner;
    /**
     * Seconds between page turns; multiplied by 1000 because startTurning takes milliseconds.
     */
    private final int TURNING_TIME = 5;
    private Context mContext;
    public static final int TYPE_INDICATOR_ALIGN_RIGHT = 1;
    public static final int TYPE_INDICATOR_ALIGN_BOTTOM = 2;
    public static final int TYPE_INDICATOR_ALIGN_CENTER_BOTTOM_MARGIN = 3;
    private int screenWidth = 0;
    /**
     * Width-to-height ratio of the banner; the default of 2 makes a 1080 px wide screen give a 540
     * px tall banner.
     */
    private float bannerScale = 2;
    /**
     * 10dp in pixels, set in init; used as bottom padding for the bottom type and added to the
     * indicator offset for the tag type.
     */
    private int margin = 0;

    public ListHeaderBannerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * The ratio is stored before init runs, so the setBannerRatio call inside init sizes the
     * banner with it instead of the default 2.
     */
    public ListHeaderBannerView(Context context, float bannerScale) {
        super(context);
        mContext = context;
        this.bannerScale = bannerScale;
        init();
    }

    public ListHeaderBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.t_header_banner, this);
        mBanner = (CusConvenientBanner) findViewById(R.id.t_header_sub_banner);
        // Must come before setBannerRatio, which multiplies by screenWidth; called first, it would
        // give the banner width and height 0.
        screenWidth = (int) DeviceUtils.getScreenWidth(mContext);
        setBannerRatio(bannerScale);
        margin = DensityUtil.dp2px(10);
    }

    public void initData(List<CarouselNews> focusData) {
        initData(focusData, TYPE_INDICATOR_ALIGN_RIGHT, false);
    }

    public void initData(final List<CarouselNews> focusData, int bannerType) {
        initData(focusData, bannerType, false);
    }

    public void initData(final List<CarouselNews> focusData, boolean haveRadius) {
        initData(focusData, TYPE_INDICATOR_ALIGN_RIGHT, haveRadius);
    }

    public void initData(final List<CarouselNews> focusData, int bannerType, final boolean haveRadius) {
        // A null or empty list hides the whole view, and this method never sets it visible again,
        // so callers that reuse the view must do that themselves.
        if (focusData == null || focusData.isEmpty()) setVisibility(GONE);
        else {
            // Turning is stopped before the pages are swapped and restarted at the end only when
            // there is more than one page, so a single page stays still.
            mBanner.stopTurning();
            switch (bannerType) {
                // Any unknown type falls through to the right-aligned case with the normal page
                // holder.
                default:
                case TYPE_INDICATOR_ALIGN_RIGHT:
                    mBanner
                            .setPages(() -> new NormalBannerHolderView(), focusData)
                            .setPageIndicator(
                                    new int[]{
                                            R.mipmap.ic_page_indicator,
                                            R.mipmap.ic_page_indicator_focused
                                    });
                    mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    break;
                case TYPE_INDICATOR_ALIGN_BOTTOM:
                    mBanner
                            .setPages(() -> new RadiusBannerHolderView(haveRadius), focusData)
                            .setPageIndicator(
                                    new int[]{
                                            R.mipmap.ic_page_indicator,
                                            R.mipmap.ic_page_indicator_focused
                                    });
                    // The bottom padding leaves space under the pages, and the point indicator is
                    // hidden for this type.
                    mBanner.setPadding(0, 0, 0, margin);
                    mBanner.setPointViewVisible(false);
                    break;
                case TYPE_INDICATOR_ALIGN_CENTER_BOTTOM_MARGIN:
                    mBanner
                            .setPages(() -> new TagBannerHolderView(bannerScale), focusData)
                            .setPageIndicator(
                                    new int[]{
                                            R.mipmap.banner_tag_indicator,
                                            R.mipmap.banner_tag_indicator_focus
                                    });
                    // place the indicator below the image area of each page
                    float imgScale = 0.41866666f;
                    // Trace with screenWidth 1080 and bannerScale 2: 1080 / 2 = 540, 1 - 2 *
                    // 0.41866666 ≈ 0.16267, and 540 * 0.16267 ≈ 87.8, truncated to 87, plus
                    // margin.
                    int bottomMargin = (int) (screenWidth / bannerScale * (1
                            - bannerScale * imgScale)) + margin;
                    mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, bottomMargin);
                    break;
            }
            // Refreshes the banner so it shows the pages just set.
            mBanner.notifyDataSetChanged();
            if (focusData.size() > 1) mBanner.startTurning(1000 * TURNING_TIME);
        }
    }

    /**
     * Trace with screenWidth 1080 and widthScale 0.8: margin = 216, so each side gets 108 px and
     * the neighbouring pages show in the gap. The cast requires the pager's parent to be a
     * RelativeLayout, otherwise it throws ClassCastException. An offscreen limit of 3 keeps the
     * neighbours loaded. A heightScale of exactly 1.0 picks the alpha transformer; any other value
     * picks the scale transformer.
     */
    public void showMagic(int padding, float widthScale, float heightScale) {
        CBLoopViewPager viewPager = mBanner.getViewPager();
        viewPager.setPageMargin(padding);
        int margin = (int) (screenWidth * (1 - widthScale));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        params.leftMargin = margin / 2;
        params.rightMargin = margin / 2;
        viewPager.setLayoutParams(params);
        viewPager.setOffscreenPageLimit(3);
        if (1.0f == heightScale) viewPager.setPageTransformer(true, new AlphaPageTransformer(heightScale));
        else viewPager.setPageTransformer(true, new ScaleInTransformer(heightScale));
    }

    /**
     * Stores the ratio so that later initData calls use it for the tag holder and the indicator
     * offset. Only the inner banner is resized, not this view. The height is truncated, for
     * example 1080 / 1.5 = 720. Needs screenWidth to be set first.
     */
    public void setBannerRatio(float bannerScale) {
        this.bannerScale = bannerScale;
        mBanner.getLayoutParams().width = screenWidth;
        mBanner.getLayoutParams().height = (int) (screenWidth / bannerScale);
        mBanner.requestLayout();
    }

    /**
     * Stops the auto-turn only when it is running, so the host can call this repeatedly.
     */
    public void stopTurning(){
        if (mBanner!=null&&mBanner.isTurning()){
            mBanner.stopTurning();
        }
    }
    /**
     * Restarts turning at the same five-second interval when it is not already running.
     */
    public void startTurning(){
        if(mBanner!=null&&!mBanner.isTurning()){
            mBanner.startTurning(1000*TURNING_TIME);
        }

    }
}
