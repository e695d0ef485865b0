/*
 * Shows a channel's news list in style A, using a presenter that Dagger injects with this fragment
 * as its view. initData, onRefresh and onLoadMore each call super first, then ask the presenter
 * for page mPage of mCarouselNews's id. The paging state in mPage and isRefresh comes from the
 * parent class. The presenter answers through handleNewsListData: a refresh fills the header,
 * source tip and adverts, and every response hands its contents to handleData. The other view
 * callbacks either pass through to parent helpers or do nothing.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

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
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

/**
 * 列表A样式
 */
public class NavigatorListAFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {
    public static NavigatorListAFragment newInstance() {
        NavigatorListAFragment fragment = new NavigatorListAFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@Nullable AppComponent appComponent) {
        // Builds the component around NavigatorListModule(this) and then injects mPresenter.
        // mPresenter has to be set before initData uses it.
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Attaches the sticky-header scroll behaviour to the list, using the parent's sticky
        // container, header and more views.
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The same request serves the first load, a refresh and a load-more; only the parent's
        // paging state tells them apart.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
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
    public void showNoData(String msg) {
        showNoDatas(msg);
    }


    @Override
    public void handleNewsListData(NewsListData data) {
        // A source tip appears only when the item names a company. A refresh shows the company
        // icon at the top, and a load-more shows the company name at the bottom.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        if (isRefresh) {
            // Passes focus items, null for the second slot, recommendations, and header style 2,
            // which is what sets this layout apart from style B's 1.
            handleHeaderData(data.getFocus(), null, data.getRecommend(), 2);
            showAdverts(data.getAdvertBoxData());
        }
        // Contents are handled on both refresh and load-more, so new pages reach the list through
        // handleData.
        handleData(data.getContents());
    }

    @Override
    public void handleSubListData(NewsListData data, int moreViewPostion) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void handleIndexPageData(IndexPageData result) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

}
