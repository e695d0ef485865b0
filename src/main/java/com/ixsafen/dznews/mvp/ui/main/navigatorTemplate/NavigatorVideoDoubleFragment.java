/*
 * Shows a channel's video news as a two-column grid and loads it from NavigatorListPresenter.
 * setupFragmentComponent injects the presenter. initData, onRefresh and onLoadMore then each ask
 * it for page mPage of the channel that mCarouselNews identifies. The presenter answers through
 * handleNewsListData, which on a refresh rebuilds the header and adverts and on every response
 * passes the page contents to the base class's handleData.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.ixsafen.dznews.mvp.ui.main.adapter.NavigatorVideoDoubleAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

public class NavigatorVideoDoubleFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row, so each item takes half the screen width and items fill left, then
        // right.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NavigatorVideoDoubleAdapter(mContext);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Hooks the base class's sticky container, header and more views to the grid's scrolling,
        // passing false and no callback.
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mPresenter exists only after setupFragmentComponent has injected it, and the request
        // uses the channel id with the page number the base class holds.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // super.onRefresh runs first, so any change it makes to mPage or isRefresh is already in
        // place for this request.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The base class handles the load-more first, and the presenter is then asked with the
        // current mPage.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void handleIndexPageData(IndexPageData result) {

    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of reaching UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void handleNewsListData(NewsListData data) {
        // If the channel has a company name, a refresh shows a top tip with its icon and a
        // load-more shows a bottom tip with its name. Without a name, no tip appears.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        // Header items and adverts are rebuilt only while isRefresh is set, but the contents go to
        // handleData on every response.
        if (isRefresh) {
            handleHeaderData(data.getFocus(), null, data.getRecommend(), 1);
            showAdverts(data.getAdvertBoxData());
        }

        handleData(data.getContents());
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {

    }

    public static NavigatorVideoDoubleFragment newInstance() {
        NavigatorVideoDoubleFragment fragment = new NavigatorVideoDoubleFragment();
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module gets this fragment as its view, and inject fills mPresenter. This has to
        // happen before initData uses the presenter.
        DaggerNavigatorListComponent.builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showNoData(String message) {
        showNoDatas(message);
    }
}
