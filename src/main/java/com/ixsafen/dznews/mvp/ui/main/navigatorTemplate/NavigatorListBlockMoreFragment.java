/*
 * Shows a navigator channel as a short preview: at most three plain items and an open-more row,
 * followed by the same recommend and column blocks as NavigatorListBlockFragment. Dagger injects a
 * NavigatorListPresenter bound to this view. initData, onRefresh and onLoadMore request the
 * channel in mCarouselNews at page mPage, and results come back through handleNewsListData and
 * handleSubListData. handleNewsListData flattens everything into one SimpleNews list for
 * handleData. Column load-more rows reach the presenter through the adapter listener, and
 * handleSubListData splices the returned items in at the row's position.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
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
 * Same wiring as NavigatorListBlockFragment; the two differ only in how handleNewsListData trims
 * the plain items.
 */
public class NavigatorListBlockMoreFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View, View.OnClickListener {
    /**
     * Both buttons are bound by ButterKnife from the shared layout, drawn as circles in initWidget
     * and handled by onClick.
     */
    @BindView(R.id.ivScrollToTop)
    ImageView ivScrollToTop;
    @BindView(R.id.ivScrollToBottom)
    ImageView ivScrollToBottom;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects the presenter through a module holding this view; mPresenter is null until this
        // has run, and initData uses it directly.
        DaggerNavigatorListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_block_more;
    }

    @Override
    protected void setRecylerMode(RecyclerMode mode) {
        // Whatever mode is requested, the base class is always given TOP.
        super.setRecylerMode(RecyclerMode.TOP);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The method reference passes themeId, page number and row position straight to
        // getSubListData; the matching result arrives in handleSubListData with the position to
        // insert at.
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView,false, null);
        ((NewsListAdapter) mAdapter).setOnGetSubListDataListener(mPresenter::getSubListData);

        ImageLoader.with(mContext).asCircle().load(R.mipmap.ic_up_3x).into(ivScrollToTop);
        ImageLoader.with(mContext).asCircle().load(R.mipmap.ic_down_3x).into(ivScrollToBottom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Every load path sends the same request after the base call; isRefresh later decides
        // whether the header is rebuilt.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleNews simpleNews = (SimpleNews) adapter.getItem(position);

        // Display modes starting with xfg mark the synthetic rows built in handleNewsListData,
        // including the open-more row; they bypass the base handler, and only real items or a null
        // item reach it.
        if(simpleNews == null || !simpleNews.getDisplayMode().startsWith("xfg")){
            super.onItemClick(adapter, view, position);
        }
    }

    @OnClick({R.id.ivScrollToBottom, R.id.ivScrollToTop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivScrollToBottom:
                // Scrolls to the last adapter position, itemCount - 1.
                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                break;
            case R.id.ivScrollToTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before UiUtils starts it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only hiding is forwarded to the base class; showLoading is empty.
        hideLoadings();
    }

    @Override
    public void showNoData(String response) {
        showNoDatas(response);
    }

    @Override
    public void handleNewsListData(NewsListData result) {
        // With a company name, the icon tip appears at the top on refresh and the name tip at the
        // bottom on load more.
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        // Focus header and adverts are replaced only on refresh.
        if(isRefresh) {
            handleHeaderData(result.getFocus(), null,null);
            showAdverts(result.getAdvertBoxData());
        }

        List<SimpleNews> newsData;
        if (result.getContents() != null && result.getContents().size()>0) {
            // More than three items are cut to the first three; for example, 5 items give 3 rows
            // plus the open-more row. Because subList returns a view, appending the open-more row
            // writes into the list held by result, at index 3.
            if(result.getContents().size() > 3){
                newsData = result.getContents().subList(0,3);
            }else{
                newsData = result.getContents();
            }

            /**更多*/
            SimpleNews moreTag = new SimpleNews();
            moreTag.setThemeId(mCarouselNews.getId());
            moreTag.setTitle(mCarouselNews.getTitle());
            moreTag.setDisplayMode("xfg_block_loadmore_open");
            newsData.add(moreTag);
        } else {
            // With no items there is no open-more row, and the list starts empty for the blocks
            // below.
            newsData = new ArrayList<>();
        }

        /**推荐位*/
        if(result.getRecommend() != null && result.getRecommend().size() > 0){
            // All recommend items share one row, placed after the preview.
            SimpleNews header5 = new SimpleNews();
            header5.setItemData(result.getRecommend());
            header5.setDisplayMode("xfg_block_recommend_001");
            newsData.add(header5);
        }

        /**栏目数据*/
        if(result.getModilarData() != null && result.getModilarData().size() > 0) {
            // Per column: a title row, the column's items, then a load-more row with the column
            // id; 3 preview items plus open-more, 1 recommend item and one column of 2 items give
            // 4 + 1 + 4 = 9 rows.
            int size = result.getModilarData().size();
            for (int i = 0; i < size; i++) {
                ModilarItemData modilarItemData = result.getModilarData().get(i);

                /**栏目标题*/
                SimpleNews tag = new SimpleNews();
                tag.setTitle(modilarItemData.getTitle());
                tag.setThemeId(modilarItemData.getId());
                // Only columns whose index is below the recommend count get a recommend item on
                // their title row.
                if (result.getRecommend() != null && result.getRecommend().size() > i) {
                    tag.setItemData(result.getRecommend().get(i));
                }
                tag.setDisplayMode("xfg_block_title_001");
                newsData.add(tag);
                newsData.addAll(modilarItemData.getContentList());

                /**更多*/
                SimpleNews moreTag = new SimpleNews();
                moreTag.setTitle(modilarItemData.getTitle());
                moreTag.setThemeId(modilarItemData.getId());
                moreTag.setDisplayMode("xfg_block_loadmore");
                newsData.add(moreTag);
            }
        }

        handleData(newsData);
    }

    @Override
    public void handleSubListData(NewsListData result,int position) {
        if (result.getContents() != null && result.getContents().size()>0) {
            // Inserting pushes the row at position down by the item count; adding the header count
            // addresses that row, e.g. position 6, 4 items and 1 header give index 11.
            mAdapter.addData(position, result.getContents());
            mAdapter.notifyItemChanged(position+result.getContents().size()+mAdapter.getHeaderLayoutCount());
        }else{
            // An empty result drops the row at position.
            mAdapter.remove(position);
        }
    }

    @Override
    public void handleIndexPageData(IndexPageData result) {

    }
}
