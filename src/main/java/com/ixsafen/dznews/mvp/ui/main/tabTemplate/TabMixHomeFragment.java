/*
 * Shows the mixed home tab, a collapsing title bar above a refreshable news list. The list has two
 * optional headers: a recommended-column strip at header index 0 and a carousel banner at index 1.
 * Loading runs as a chain. initData and pull-to-refresh ask the presenter for navigation data,
 * then handleNavigatorData rebuilds the strip and requests news, then handleHomeNewsData rebuilds
 * the banner and adverts (on refresh only) and hands the content to the inherited handleData.
 * Load-more skips the navigation step. Title-bar icons are tinted and hidden per the init config,
 * and an offset listener fades the small toolbar in as the bar collapses.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerTabMixHomeComponent;
import com.ixsafen.dznews.di.module.main.TabMixHomeModule;
import com.ixsafen.dznews.event.ColumnChange;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.presenter.main.TabMixHomePresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderMixHomeBannerView;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderMixHomeRecommendView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 * 综合首页
 * ================================================
 */
public class TabMixHomeFragment extends VideoListHelpFragment<TabMixHomePresenter> implements TabMixHomeContract.View,
        View.OnClickListener {

    /**
     * Bound by TabMixHomeFragment_ViewBinding. Each small/big pair always gets the same text, tint
     * and visibility, and all six icons route to onClick.
     */
    @BindView(R.id.news_b_titleBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title_bar_small)
    Toolbar toolbar;
    @BindView(R.id.title_bar_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.title_bar_big_title)
    TextView tvBigTitle;
    @BindView(R.id.title_bar_small_search)
    ImageView ivSmallSearch;
    @BindView(R.id.title_bar_small_location)
    ImageView ivSmallLocation;
    @BindView(R.id.title_bar_small_my)
    ImageView ivSmallMy;
    @BindView(R.id.title_bar_big_search)
    ImageView ivBigSearch;
    @BindView(R.id.title_bar_big_location)
    ImageView ivBigLocation;
    @BindView(R.id.title_bar_big_my)
    ImageView ivBigMy;

    /**
     * Read once in initWidget. initTitleBar and onClick both dereference it, so they rely on
     * initWidget having run first.
     */
    private AppInitData mAppInitData;
    /**
     * Null whenever the latest refresh had no focus items. Otherwise it is created once and
     * refilled, so the header is added to the adapter only once.
     */
    private ListHeaderMixHomeBannerView bannerView;
    /**
     * Same lifecycle as bannerView but driven by the fixed navigation items; it is also the only
     * target of ColumnChange events.
     */
    private ListHeaderMixHomeRecommendView recommendView;
    private int appColor;

    public static TabMixHomeFragment newInstance() {
        return new TabMixHomeFragment();
    }

    /**
     * Builds the component with this fragment as the module's view and injects it. Injection sets
     * mPresenter, which every load method below calls.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabMixHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .tabMixHomeModule(new TabMixHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_tab_mix_home;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return super.getDividerItemDecoration();
    }

    /**
     * Both list headers are added to this adapter, so header indexes 0 and 1 refer to its header
     * area.
     */
    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(mContext);
    }

    /**
     * Refresh restarts at the navigation step rather than at news: news is requested from
     * handleNavigatorData, so both headers are rebuilt before the list content arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getNavigatorData(false);
    }

    /**
     * Load-more fetches only the next news page using the inherited mPage counter; the navigation
     * step and headers are left alone.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getHomeNewsData(0L, mPage);
    }

    /**
     * Must run before any click or title work, because appColor and mAppInitData are first set
     * here.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        appColor = DUtils.getAppColor(mContext);
        mAppInitData = DUtils.getAppInitData(mContext);
        initTitleBar();
        TabLayoutOffsetChangeListener mOffsetChangerListener = new TabLayoutOffsetChangeListener();
        appBarLayout.addOnOffsetChangedListener(mOffsetChangerListener);

        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    /**
     * The title falls back to app_name when the init title is empty. A missing config counts as 0
     * for every flag, which hides all six icons. Any non-zero flag leaves its pair as laid out.
     * For example, isSearch=1, isLocal=0, isUser=0 leaves only the two search icons.
     */
    private void initTitleBar() {
        //设置图标颜色
        setVectorDrawable(ivSmallLocation, appColor);
        setVectorDrawable(ivBigLocation, appColor);
        setVectorDrawable(ivBigSearch, appColor);
        setVectorDrawable(ivSmallSearch, appColor);
        setVectorDrawable(ivSmallMy, appColor);
        setVectorDrawable(ivBigMy, appColor);


        String title = TextUtils.isEmpty(mAppInitData.getTitle()) ? getString(R.string.app_name) : mAppInitData.getTitle();

        tvSmallTitle.setText(title);
        tvBigTitle.setText(title);

        AppConfigData configData = mAppInitData.getAppConfigData();
        int isSearch = configData == null ? 0 : configData.getIsSearch();
        int isLocal = configData == null ? 0 : configData.getIsLocal();
        int isUser = configData == null ? 0 : configData.getIsUser();

        if (isLocal == 0) {
            ivSmallLocation.setVisibility(View.GONE);
            ivBigLocation.setVisibility(View.GONE);
        }
        if (isSearch == 0) {
            ivSmallSearch.setVisibility(View.GONE);
            ivBigSearch.setVisibility(View.GONE);
        }
        if (isUser == 0) {
            ivSmallMy.setVisibility(View.GONE);
            ivBigMy.setVisibility(View.GONE);
        }
    }

    private void setVectorDrawable(ImageView iv, int color) {
        AppColorUtils.setVectorColor(iv, color);
    }

    /**
     * The first load passes true to getNavigatorData, while onRefresh passes false; everything
     * else in the chain is the same.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getNavigatorData(true);
    }



    /**
     * The "my" icons open the configured user template titled "我的", or do nothing if the config or
     * template is missing. Location and search icons open fixed routes through PageSkip.
     */
    @Override
    @OnClick({R.id.title_bar_small_location, R.id.title_bar_small_my, R.id.title_bar_small_search
            , R.id.title_bar_big_location, R.id.title_bar_big_my, R.id.title_bar_big_search})
    public void onClick(View v) {
        AppConfigData configData = mAppInitData.getAppConfigData();
        switch (v.getId()) {
            case R.id.title_bar_small_my:
            case R.id.title_bar_big_my:
                if (configData == null || TextUtils.isEmpty(configData.getTemplateUser())) {
                    return;
                }
                CarouselNews carouse = new CarouselNews();
                carouse.setTemplate(configData.getTemplateUser());
                carouse.setTitle("我的");
                PageSkip.skipContentActivityForAllTemplate(mContext, carouse);
                break;
            case R.id.title_bar_small_location:
            case R.id.title_bar_big_location:
                PageSkip.startActivity(mContext, "/main/AreaCenterActivity", null);
                break;
            case R.id.title_bar_small_search:
            case R.id.title_bar_big_search:
                PageSkip.startActivity(mContext, "/search/SearchActivity", null);
                break;
        }
    }

    @Override
    public void showNoData(String string) {
        showNoDatas(string);
    }


    /**
     * Banner and adverts are touched only when isRefresh is set, so load-more pages only append
     * content. With focus items, the banner is created once at header index 1 (after the strip at
     * 0) and refilled. With none, it is removed and nulled so the next refresh with items
     * recreates it. handleData receives the index content on every call.
     */
    @Override
    public void handleHomeNewsData(IndexPageData data) {

        if (isRefresh) {
            List<CarouselNews> focusData = data.getFocus();
            if (focusData != null && !focusData.isEmpty()) {
                if (bannerView == null) {
                    bannerView = new ListHeaderMixHomeBannerView(mContext, 2);
                    mAdapter.addHeaderView(bannerView, 1);
                }
                bannerView.setData(data.getFocus());
            } else {
                mAdapter.removeHeaderView(bannerView);
                bannerView = null;
            }
            showAdverts(data.getAdvertBoxData());
        }

        handleData(data.getIndexContent());
    }

    /**
     * With fixed items, the strip is created at header index 0 or refilled. With none, it is
     * removed and nulled. Every call ends by requesting news with the current page, so news
     * loading depends on this callback arriving.
     */
    @Override
    public void handleNavigatorData(NavigationData mNavigationHandledData) {
        List<CarouselNews> navData = mNavigationHandledData.getFixeds();
        if (navData != null && !navData.isEmpty()) {
            mEmptyLayout.setErrorType(4);
            if (recommendView == null) {
                recommendView = new ListHeaderMixHomeRecommendView(mContext);
                mAdapter.addHeaderView(recommendView, 0);
            }
            recommendView.setData(navData);
        } else {
            mAdapter.removeHeaderView(recommendView);
            recommendView = null;
        }

        mPresenter.getHomeNewsData(0L, mPage);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    /**
     * A null intent fails in checkNotNull before any activity start is attempted.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    /**
     * Runs on the main thread. It updates only an existing strip and only with a non-empty set, so
     * an empty event never clears the strip and events arriving before the strip exists are
     * dropped.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ColumnChange columnChange) {
        if (recommendView != null && columnChange != null && columnChange.getmActiveDataSet() != null
                && columnChange.getmActiveDataSet().size() > 0) {
            recommendView.setData(columnChange.getmActiveDataSet());
        }
    }


    /**
     * The banner stops turning while the fragment is paused. It may be null when the last refresh
     * had no focus items.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.startTurning();
        }
    }

    /**
     * Maps the app bar offset to toolbar opacity. percent = |offset| / total, so with total 300
     * and offset -150, alpha is 0.5 and the background is white at alpha 127. At offset -300, it
     * is fully opaque.
     */
    private class TabLayoutOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * The scroll range is re-read until it is non-zero and then cached for the listener's
         * lifetime.
         */
        int total = 0;
        /**
         * True while the bar is fully expanded, so the toolbar is made visible only on the first
         * negative offset after each expansion.
         */
        boolean isBoth = true;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (mRecyclerView != null) {
                if (total == 0) {
                    total = appBarLayout.getTotalScrollRange();
                }
                float percent = Math.abs(1.0f * verticalOffset) / total;

                toolbar.setAlpha(percent);
                toolbar.setBackgroundColor(Color.argb((int) (255 * percent), 255, 255, 255));

                // An offset of 0 or above means fully expanded, so the toolbar is hidden and the
                // flag re-armed.
                if (verticalOffset >= 0) {
                    isBoth = true;
                    toolbar.setVisibility(View.GONE);
                } else {
                    if (isBoth) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    isBoth = false;
                }
            }
        }
    }
}
