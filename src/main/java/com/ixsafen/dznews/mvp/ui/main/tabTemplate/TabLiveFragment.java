/*
 * Live-list tab built on the library's live list fragment. It adds the carousel entry's title, app
 * colours and a white empty layout. The entry comes from the arguments in initBundle. Tapping an
 * item routes to the live detail page with that item's id.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.live.fragment.NoahLiveListFragment;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * 直播 fragment
 *
 */

public class TabLiveFragment extends NoahLiveListFragment {

    /**
     * Set only when the bundle holds a CarouselNews; getTitleName reads it directly, so this tab
     * needs that argument.
     */
    protected CarouselNews mCarouselNews;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(mContext));
        mEmptyLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected String getTitleName() {
        // An empty title falls back to the home_tab_live string.
        return TextUtils.isEmpty(mCarouselNews.getTitle()) ? getString(R.string.home_tab_live) : mCarouselNews.getTitle();
    }

    @Override
    public void onListItemClick(long id) {
        // Navigates by router path and passes the list item's id under key_live_id.
        ARouter.getInstance().build("/news/LiveDetailActivity")
                .withLong("key_live_id", id)
                .navigation();
    }
}
