/*
 * Shows a navigator theme list with a ThemeTimeNewsListAdapter in place of the base class's
 * adapter, and returns null for the divider decoration. The presenter is injected as in the other
 * navigator fragments. initData, refresh and load-more each request the theme id of mCarouselNews
 * with mPage. handleNewsListData shows company source tips when a company name is set, passes
 * focus and recommend data to the inherited header handling on refresh, and hands contents to
 * handleData unchanged.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.news.adapter.ThemeTimeNewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

/**
 * 导航栏时间新闻列表模板
 *
 */
public class NavigatorListCFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    private long lastClick = 0L;

    public static NavigatorListCFragment newInstance() {
        NavigatorListCFragment fragment = new NavigatorListCFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Replaces the base class's adapter choice. getContext supplies the context at the moment
        // the base class asks for the adapter.
        return new ThemeTimeNewsListAdapter(getContext());
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // super runs first, so the request reads mCarouselNews and mPage after the base class has
        // prepared them.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh and load-more send the same request, so any page change must come from the
        // preceding super call.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }


    @Override
    public void hideLoading() {
        super.hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void showNoData(String msg) {
        super.showNoDatas(msg);
    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }

    @Override
    public void handleNewsListData(NewsListData listData) {
        // Tips appear only when a company name is set: the icon at the top after a refresh, the
        // name at the bottom after a later page.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        if (isRefresh) {
            // Unlike the block fragment, recommend items go into the header here, and they are
            // passed along with the extra argument 2.
            handleHeaderData(listData.getFocus(), null, listData.getRecommend(), 2);
            showAdverts(listData.getAdvertBoxData());
        }
        // Every page, refreshed or appended, passes its contents to the list without trimming or
        // extra rows.
        handleData(listData.getContents());
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {

    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails on a null intent before any activity start is tried.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

}
