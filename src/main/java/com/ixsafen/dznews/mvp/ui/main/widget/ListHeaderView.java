/*
 * Combines a search bar, a news banner and a recommendation section in one list header. It
 * inflates them together and passes data to each part. The setters hide a part when its list is
 * null or empty, and otherwise show it and pass the data on, converting news items into
 * RollingModel entries for the ticker. The start and stop methods forward to the banner and the
 * ticker so the host can pause and resume their animations.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.ui.widget.entity.RollingModel;

import java.util.ArrayList;
import java.util.List;

public class ListHeaderView extends LinearLayout {
    private ListHeaderSearchView searchView;
    private ListHeaderBannerView bannerView;
    private ListHeaderRecommendView recommendView;
    private Context mContext;

    public ListHeaderView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ListHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Both constructors already call init, so searchView is normally set and the layout is not
     * inflated a second time.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (searchView == null) init();
    }

    private void init() {
        inflate(mContext, R.layout.t_header_view, this);
        searchView = (ListHeaderSearchView) findViewById(R.id.t_header_search);
        bannerView = (ListHeaderBannerView) findViewById(R.id.t_header_banner);
        recommendView = (ListHeaderRecommendView) findViewById(R.id.t_header_recommend);
    }

    public void showSearchView() {
        if (searchView != null) {
            searchView.setVisibility(VISIBLE);
        }
    }

    public void setBannerData(List<CarouselNews> focusData) {
        // The banner is set visible here because ListHeaderBannerView.initData only ever hides it;
        // without this, the banner would stay gone after an earlier empty list.
        if (focusData == null || focusData.size() <= 0) bannerView.setVisibility(GONE);
        else {
            bannerView.setVisibility(VISIBLE);
            bannerView.initData(focusData);
        }
    }

    /**
     * Same as the one-argument version, but also passes haveRadius to initData.
     */
    public void setBannerData(List<CarouselNews> focusData, boolean haveRadius) {
        if (focusData == null || focusData.size() <= 0) bannerView.setVisibility(GONE);
        else {
            bannerView.setVisibility(VISIBLE);
            bannerView.initData(focusData, haveRadius);
        }
    }

    /**
     * An empty or null list hides the recommendation list; the ticker part is left unchanged.
     */
    public void setRecommendModeAndData(int mode, List<CarouselNews> data) {
        if (data != null && data.size() > 0) {
            recommendView.showRecommend(true);
            recommendView.setRecommendModeAndData(mode, data);
        } else recommendView.showRecommend(false);
    }

    /**
     * Each news item is wrapped in a RollingModel in list order. An empty or null list hides the
     * whole ticker container.
     */
    public void setRollingData(List<CarouselNews> data) {
        if (data != null && data.size() > 0) {
            recommendView.showRolling(true);
            List<RollingModel> rollingData = new ArrayList<>();
            for (CarouselNews item : data) {
                rollingData.add(new RollingModel(item));
            }
            recommendView.setRollingData(rollingData);
        } else recommendView.showRolling(false);
    }

    /**
     * Forwards to the banner; the null check covers calls made before init has found the child.
     */
    public void stopTurning() {
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    /**
     * Forwards to the banner, which does nothing when it is already turning.
     */
    public void startTurning() {
        if (bannerView != null) {
            bannerView.startTurning();
        }
    }

    /**
     * Forwards to the recommendation view, which stops the ticker only when its container is
     * visible.
     */
    public void stopRolling() {
        if (recommendView != null) {
            recommendView.stopRolling();
        }
    }

    /**
     * Forwards to the recommendation view, which starts the ticker only when its container is
     * visible.
     */
    public void startRolling() {
        if (recommendView != null) {
            recommendView.startRolling();
        }
    }
}
