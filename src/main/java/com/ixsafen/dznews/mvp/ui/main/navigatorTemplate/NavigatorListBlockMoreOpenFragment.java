/*
 * Shows a navigator theme as a list of blocks. Each page of list data for the theme in
 * mCarouselNews becomes one flat row list: up to three lead items with a load-more row, an
 * optional recommendation row, and a title, content rows and load-more row for each module. Dagger
 * injects the presenter in setupFragmentComponent. After that, initData, refresh and load-more all
 * request the same theme id with mPage. The adapter listener set in initWidget asks the presenter
 * for one block's sub-list, and handleSubListData splices those rows in at the position the
 * adapter passed. The inherited isRefresh flag decides whether headers and adverts are rebuilt.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarItemData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航栏区块更多打开
 *
 */
public class NavigatorListBlockMoreOpenFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {


    /**
     * Takes no arguments. The mCarouselNews theme that later requests read is not set here.
     */
    public static NavigatorListBlockMoreOpenFragment newInstance() {
        NavigatorListBlockMoreOpenFragment fragment = new NavigatorListBlockMoreOpenFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module gets this fragment as its view, and inject fills mPresenter. This must happen
        // before initData, or mPresenter is still null when it is used.
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void setRecylerMode(RecyclerMode mode) {
        // Ignores the requested mode and always hands TOP to the base class.
        super.setRecylerMode(RecyclerMode.TOP);
    }

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The cast in the next statement expects the inherited adapter to be a NewsListAdapter,
        // because this fragment does not override getRecyclerAdapter.
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
        ((NewsListAdapter)mAdapter).setOnGetSubListDataListener(((themeId, pageNo, position) -> {
            // Forwards the block's theme id, page and adapter position, so handleSubListData later
            // knows where to insert the returned rows.
            mPresenter.getSubListData(themeId, pageNo, position);
        }));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // super runs first, so the request reads mPage and mCarouselNews only after the base class
        // has set up its data.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh and load-more send the same request. super runs first, so the request reads
        // mPage after the base class has handled the gesture.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleNews item = (SimpleNews) adapter.getItem(position);
        // Rows whose display mode starts with "xfg" are the marker rows built in
        // handleNewsListData, and their taps never reach the base handler. A null item still goes
        // to super.
        if (item == null || !item.getDisplayMode().startsWith("xfg")) {
            super.onItemClick(adapter, view, position);
        }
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
        // Source tips appear only when the theme has a company name. A refresh shows the icon at
        // the top, and a later page shows the name at the bottom.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        if (isRefresh) {
            // Focus items and adverts are handled only on refresh, so appended pages leave the
            // header and adverts alone.
            handleHeaderData(listData.getFocus(), null, null);
            showAdverts(listData.getAdvertBoxData());
        }

        List<SimpleNews> data;
        if (listData.getContents() != null && listData.getContents().size() > 0) {
            // Caps the lead section at three items. With 5 contents, items 0 to 2 are kept; with
            // 2, both stay. A theme-level load-more row follows in either case.
            if (listData.getContents().size() > 3) {
                data = listData.getContents().subList(0, 3);
            } else {
                data = listData.getContents();
            }
            SimpleNews loadMoreNews = new SimpleNews();
            loadMoreNews.setThemeId(mCarouselNews.getId());
            loadMoreNews.setTitle(mCarouselNews.getTitle());
            loadMoreNews.setDisplayMode("xfg_block_loadmore_open");
            data.add(loadMoreNews);
        } else {
            // With no contents, the lead section and its load-more row are both left out.
            data = new ArrayList<>();
        }

        // The whole recommend list becomes the item data of one row.
        if (listData.getRecommend() != null && listData.getRecommend().size() > 0) {
            SimpleNews simpleNews = new SimpleNews();
            simpleNews.setItemData(listData.getRecommend());
            simpleNews.setDisplayMode("xfg_block_recommend_001");
            data.add(simpleNews);
        }

        if (listData.getModilarData() != null && listData.getModilarData().size() > 0) {
            int len = listData.getModilarData().size();
            for (int i = 0; i < len; i++) {
                ModilarItemData modilarItemData = listData.getModilarData().get(i);
                SimpleNews titleNews = new SimpleNews();
                titleNews.setTitle(modilarItemData.getTitle());
                titleNews.setThemeId(modilarItemData.getId());
                // Title row i also carries recommend entry i when that entry exists. With 2
                // recommend entries and 3 modules, the third title row gets no item data.
                if (listData.getRecommend() != null && listData.getRecommend().size() > i) {
                    titleNews.setItemData(listData.getRecommend().get(i));
                }
                titleNews.setDisplayMode("xfg_block_title_001");
                data.add(titleNews);
                // Each module expands to a title row, then all of its content rows, then a
                // load-more row carrying the module's title and id.
                data.addAll(modilarItemData.getContentList());

                SimpleNews loadMoreNews = new SimpleNews();
                loadMoreNews.setTitle(modilarItemData.getTitle());
                loadMoreNews.setThemeId(modilarItemData.getId());
                loadMoreNews.setDisplayMode("xfg_block_loadmore_open");
                data.add(loadMoreNews);
            }
        }

        // The finished list goes to the inherited handleData in one call, so the row order built
        // above is the order shown.
        handleData(data);
    }


    @Override
    public void handleSubListData(NewsListData data, int position) {
        if (data.getContents() != null && data.getContents().size() > 0) {
            // Inserts the sub-list at position, then refreshes the row that follows it, counted in
            // adapter positions that include headers. For example, position 5, 3 new rows and 1
            // header give item 9.
            mAdapter.addData(position, data.getContents());
            mAdapter.notifyItemChanged(position + data.getContents().size() + mAdapter.getHeaderLayoutCount());
        } else {
            // An empty reply removes the row at position instead of inserting anything.
            mAdapter.remove(position);
        }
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
