/*
 * Keeps the pull-to-refresh header open for a moment after a refresh in recommend mode so it can
 * show a tips message. setTips must be called before the finishing collapse starts; the tips are
 * used once and then cleared. While isRecommend is true the refresh header has to be a HomeHeader,
 * or the cast throws ClassCastException.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.ixsafen.dznews.mvp.ui.widget.refresh.HomeHeader;

public class MySmartRefreshLayout extends SmartRefreshLayout {

    private String tips;
    private boolean isRecommend = false;

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    // After a finished refresh, keep the header open to show the tips, then collapse it after a delay
    @Override
    protected ValueAnimator animSpinner(int spinner, final int startDelay, final Interpolator interpolator, final int duration) {
        // Only the collapse to 0 is changed, and only in recommend mode.
        if (spinner == 0 && isRecommend) {
            final HomeHeader header = (HomeHeader) getRefreshHeader();
            if (mState == RefreshState.RefreshFinish && !TextUtils.isEmpty(tips)) {
                // The collapse target becomes the tips height, so the header stops at that height
                // instead of closing.
                spinner = header.getTipsHeight();
                header.showTips(tips);
                // Cleared so a later refresh without new tips collapses as usual.
                tips = null;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the parent directly to skip this override, closing the header
                        // after a 100 ms delay, one second after the tips were shown.
                        MySmartRefreshLayout.super.animSpinner(0, 100, interpolator, duration);
                        header.hideTips();
                    }
                }, 1000);
            }
        }
        return super.animSpinner(spinner, startDelay, interpolator, duration);
    }
}
