/*
 * Shows a navigator theme list topped by one combined header view built from focus and recommend
 * data, followed by the content rows as they arrive. The presenter comes from the same component
 * as in the other navigator fragments. initData, refresh and load-more each request the theme id
 * of mCarouselNews with the current mPage, and handleNewsListData turns each reply into header and
 * list updates. The header view is kept in brilliantView across refreshes and is touched only when
 * isRefresh is set, so appended pages change only the list.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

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
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBrilliantView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

/**
 * 导航栏列表精彩模板
 *
 */
public class NavigatorListBrilliantFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    /**
     * Created on the first refreshed reply and reused after that, so each refresh updates one view
     * instead of building another.
     */
    private ListHeaderBrilliantView brilliantView;

    public static NavigatorListBrilliantFragment newInstance() {
        NavigatorListBrilliantFragment fragment = new NavigatorListBrilliantFragment();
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
        // Refresh and load-more send the same request. The preceding super call is what
        // distinguishes them through the inherited state.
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
        if (isRefresh) {
            if (brilliantView == null) {
                brilliantView = new ListHeaderBrilliantView(mContext);
            }
            // The header is shown when either focus or recommend has items. When both are null or
            // empty, it is removed from the adapter.
            if ((listData.getFocus() != null && !listData.getFocus().isEmpty())
                    || (listData.getRecommend() != null && !listData.getRecommend().isEmpty())) {
                // Adds the header only while the adapter has no header at all, so repeated
                // refreshes never add it twice. setData then updates its content either way.
                if (mAdapter.getHeaderLayoutCount() == 0) {
                    mAdapter.addHeaderView(brilliantView);
                }
                brilliantView.setData(listData.getFocus(), listData.getRecommend());
            } else {
                mAdapter.removeHeaderView(brilliantView);
            }
        }
        // Contents go to handleData uncapped and without the marker rows the block fragment adds.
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
