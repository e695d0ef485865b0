/*
 * Shows a column's news list with sticky headers and picks one of two request types. Columns whose
 * template is one of two fixed codes count as index home pages: they load index page data and get
 * a footer view. All other columns load the plain news list. The flag is set in initBundle and
 * read in initWidget, initData, onRefresh and onLoadMore, so the arguments have to be handled
 * first. Both response handlers show the company tip, rebuild the header and adverts only on a
 * refresh, and pass the content rows to the inherited handleData.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.ixsafen.dznews.mvp.ui.main.widget.HomePageFooter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

public class NavigatorListFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    /**
     * Created on first use and reused, so a second initWidget does not make a new footer.
     */
    private HomePageFooter mHomePageFooter;
    /**
     * Stays false when there are no arguments, no column, or the column has no template.
     */
    private boolean isIndexHome;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNavigatorListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // mCarouselNews is read only after super.initBundle has run; a null bundle, a null column
        // or an empty template leaves isIndexHome false.
        if (bundle != null && mCarouselNews != null && !TextUtils.isEmpty(mCarouselNews.getTemplate())) {
            isIndexHome = mCarouselNews.getTemplate().equals("TCOL001") || mCarouselNews.getTemplate().equals("TCOL800");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (isIndexHome) {
            if(mHomePageFooter == null) mHomePageFooter = new HomePageFooter(mContext);
            // Only index home pages get the footer; this depends on initBundle having set
            // isIndexHome already.
            mAdapter.addFooterView(mHomePageFooter);
        }
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (isIndexHome) {
            // The same choice is made again in onRefresh and onLoadMore, so one column never mixes
            // the two request kinds.
            mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
        } else {
            mPresenter.getNewsListContentDatas(mCarouselNews.getId(),mPage);
        }
    }

    @Override
    public void showNoData(String msg) {
        showNoDatas(msg);
    }

    @Override
    public void handleIndexPageData(IndexPageData data) {
        // The company tip appears only when the column has a company name: a refresh shows the
        // icon at the top, and a load more shows the name at the bottom.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
            if (isRefresh){
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        // Focus, rolling and recommend header data and the adverts are replaced only on a refresh,
        // while the content rows are passed on with every response.
        if (isRefresh) {
            handleHeaderData(data.getFocus(), data.getRolling(), data.getRecommend());
            showAdverts(data.getAdvertBoxData());
        }
        handleData(data.getIndexContent());
    }

    @Override
    public void handleNewsListData(NewsListData data) {
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
            if (isRefresh){
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        if (isRefresh) {
            // Plain news lists give no rolling or recommend blocks, so only the focus items feed
            // the header.
            handleHeaderData(data.getFocus(), null, null);
            showAdverts(data.getAdvertBoxData());
        }
        handleData(data.getContents());
    }

    @Override
    public void handleSubListData(NewsListData data, int maxNum) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The parent runs first, so the request uses the mPage and isRefresh values it leaves.
        super.onRefresh(refreshlayout);
        if(isIndexHome){
            mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
        }else {
            mPresenter.getNewsListContentDatas(mCarouselNews.getId(),mPage);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Sends the same request kind as a refresh, with the page number the parent call has left
        // in mPage.
        super.onLoadMore(refreshlayout);
        if(isIndexHome){
            mPresenter.getIndexPageData(mCarouselNews.getId(),mPage);
        }else {
            mPresenter.getNewsListContentDatas(mCarouselNews.getId(),mPage);
        }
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
}
