/*
 * Shows a column as an information flow. It always requests index page data. On a refresh it
 * builds a banner header from the focus items and inserts the rolling and recommend blocks as
 * extra rows at positions given by the response. The content list is copied before those rows go
 * in, and the combined list goes to the inherited handleData with every response. The header, the
 * inserted rows and the adverts change only on a refresh. A scroll listener passes each vertical
 * scroll step to the adapter's recommend list.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.ListHeaderBannerView;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 信息流风格
 * </pre>
 */
public class NavigatorListInfoFlowFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {
    /**
     * Created on the first header update and reused; it is a header only while there are focus
     * items.
     */
    private ListHeaderBannerView bannerView;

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
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
        // Each scroll step's dy goes to the adapter; mAdapter must be a NewsListAdapter, or the
        // cast throws ClassCastException on the first scroll.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((NewsListAdapter) mAdapter).scrollRecommendList(dy);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Every load here, including refresh and load more, uses index page data.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void showNoData(String msg) {
        showNoDatas(msg);
    }

    @Override
    public void handleIndexPageData(IndexPageData data) {
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        List<SimpleNews> simpleNewsList;
        // The list is copied so the inserts below change only the copy; a null content list
        // becomes an empty one.
        if (data.getIndexContent() == null) {
            simpleNewsList = new ArrayList<>();
        } else {
            simpleNewsList = new ArrayList<>(data.getIndexContent());
        }
        // Rolling and recommend rows are inserted only on a refresh, so they appear once near the
        // top of the feed and not in each later page.
        if (isRefresh) {
            handleHeaderData(data.getFocus());
            handleItemPosition(data, simpleNewsList);
            showAdverts(data.getAdvertBoxData());
        }
        handleData(simpleNewsList);
    }

    /**
     * Places the rolling and recommend rows so each ends up at the position its 1-based ordinal
     * names, inserting the lower index first so the second insert does not shift it. Example: with
     * 5 content rows, rolling ordinal 2 and recommend ordinal 4 give indexes 1 and 3; rolling goes
     * in at 1, making 6 rows, then recommend goes in at 3, so they become rows 2 and 4. With equal
     * ordinals, say both 3, recommend goes in at 2 and rolling then takes 2, so rolling ends up
     * first.
     */
    private void handleItemPosition(IndexPageData data, List<SimpleNews> simpleNewsList) {
        // Ordinals are cast to int and made 0-based; an ordinal of 0 gives -1, which the insert
        // methods clamp to 0.
        int recommendOrdinal = (int) data.getRecommendOrdinal() - 1;
        int rollingOrdinal = (int) data.getRollingOrdinal() - 1;
        if (rollingOrdinal < recommendOrdinal) {
            addRollingData(data, simpleNewsList, rollingOrdinal);
            addRecommendData(data, simpleNewsList, recommendOrdinal);
        } else {
            addRecommendData(data, simpleNewsList, recommendOrdinal);
            addRollingData(data, simpleNewsList, rollingOrdinal);
        }
    }

    /**
     * Adds one row that wraps all rolling items; nothing is added when the list is null or empty.
     */
    private void addRollingData(IndexPageData data, List<SimpleNews> simpleNewsList, int rollingOrdinal) {
        List<CarouselNews> rollingDatas = data.getRolling();
        if (rollingDatas != null && rollingDatas.size() > 0) {
            SimpleNews rollingNews = new SimpleNews();
            rollingNews.setTitle("今日推荐");
            rollingNews.setDisplayMode("xfg_rolling");
            rollingNews.setItemData(rollingDatas);
            // The index is clamped to 0..size, so a negative index puts the row first and one past
            // the end appends it; for example index 9 with 4 rows inserts at 4.
            int item = rollingOrdinal < 0 ? 0 : (rollingOrdinal > simpleNewsList.size() ? simpleNewsList.size() : rollingOrdinal);
            simpleNewsList.add(item, rollingNews);
        }
    }

    /**
     * Works like addRollingData for the recommend items, with its own fixed title and the
     * xfg_recommend display mode.
     */
    private void addRecommendData(IndexPageData data, List<SimpleNews> simpleNewsList, int recommendOrdinal) {
        List<CarouselNews> recommendDatas = data.getRecommend();
        if (recommendDatas != null && recommendDatas.size() > 0) {
            SimpleNews recommendNews = new SimpleNews();
            recommendNews.setTitle("推荐栏目");
            recommendNews.setDisplayMode("xfg_recommend");
            recommendNews.setItemData(recommendDatas);
            int item = recommendOrdinal < 0 ? 0 : (recommendOrdinal > simpleNewsList.size() ? simpleNewsList.size() : recommendOrdinal);
            simpleNewsList.add(item, recommendNews);
        }
    }

    /**
     * The banner is added only when the adapter has no header at all, so repeated refreshes do not
     * stack it; with no focus items it is removed again.
     */
    private void handleHeaderData(List<CarouselNews> focus) {
        if (bannerView == null) {
            bannerView = new ListHeaderBannerView(mContext);
            // The ratio is set once, when the view is created.
            bannerView.setBannerRatio(1.464f);
        }
        if (focus != null && !focus.isEmpty()) {
            if (mAdapter.getHeaderLayoutCount() == 0) {
                mAdapter.addHeaderView(bannerView);
            }
            bannerView.initData(focus, 3);
        } else {
            mAdapter.removeHeaderView(bannerView);
        }
    }

    @Override
    public void handleNewsListData(NewsListData data) {
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())){
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        if (isRefresh) {
            // This calls the inherited three-argument handleHeaderData, not the banner method
            // above; plain news lists pass only their focus items.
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
        super.onRefresh(refreshlayout);
        // The parent call runs first, so the request uses the mPage and isRefresh values it
        // leaves.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Load more also requests index page data, with the page the parent call has left in
        // mPage.
        mPresenter.getIndexPageData(mCarouselNews.getId(), mPage);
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
