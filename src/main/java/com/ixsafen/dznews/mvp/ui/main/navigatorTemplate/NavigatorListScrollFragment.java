/*
 * Shows a paged news list for one navigator entry, asking NavigatorListPresenter for index-page
 * data for mCarouselNews's id on first load, refresh and load-more. Answers come back through the
 * NavigatorListContract.View callbacks: handleIndexPageData rebuilds the header and adverts on
 * refresh and passes the content to handleData, while showNoData picks the empty-layout state.
 * Only the index-page path is used here; handleSubListData and handleNewsListData do nothing.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

public class NavigatorListScrollFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    public static NavigatorListScrollFragment newInstance() {
        NavigatorListScrollFragment fragment = new NavigatorListScrollFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the list component around a module that wraps this fragment as the view, then
        // injects mPresenter, which must be in place before initData calls it.
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Attaches scroll tracking for the sticky header, its more view and their container once
        // super.initWidget has set up the list.
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false,null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first request reads mPage after super.initData has run, and its reply arrives
        // through handleIndexPageData or showNoData.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(mContext);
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
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNoData(String msg) {
        // An empty adapter gets error type 1, with the message only if one was given. When items
        // are already listed, the layout gets type 4 and the message is toasted instead, or
        // net_error when the message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if(!TextUtils.isEmpty(msg)){
                mEmptyLayout.setErrorMessage(msg);
            }
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(msg == null ? mContext.getString(R.string.net_error) : msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // super runs first, so the request reads mPage after the base refresh handling. onLoadMore
        // keeps the same order.
        super.onRefresh(refreshLayout);
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {
        // A company name turns on source tips: the icon at the top on refresh, and the name at the
        // bottom on load-more.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        // Header carousels and adverts are rebuilt only on refresh, so load-more pages add content
        // without touching the header.
        if (isRefresh) {
            handleHeaderData(indexPageData.getFocus(), indexPageData.getRolling(), indexPageData.getRecommend());
            showAdverts(indexPageData.getAdvertBoxData());
        }
        handleData(indexPageData.getIndexContent());
    }

    @Override
    public void handleSubListData(NewsListData data,int position) {

    }

    @Override
    public void handleNewsListData(NewsListData data) {

    }
}
