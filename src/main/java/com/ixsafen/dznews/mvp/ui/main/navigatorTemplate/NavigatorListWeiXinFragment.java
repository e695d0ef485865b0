/*
 * Shows a news list for one navigator entry, using the template_navigator_weixin layout and
 * top-only refresh mode. initData and onRefresh ask NavigatorListPresenter for content for
 * mCarouselNews's id. The reply arrives in handleNewsListData, which flattens plain contents, one
 * recommend block and per-module title rows with their filtered articles into a single SimpleNews
 * list for handleData. The rows it builds get display modes starting with "xfg", and onItemClick
 * uses that prefix to keep them out of the base click handling.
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
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

public class NavigatorListWeiXinFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {

    public static NavigatorListWeiXinFragment newInstance() {
        return new NavigatorListWeiXinFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects mPresenter through the list component with this fragment as the view. It must
        // run before initData uses the presenter.
        DaggerNavigatorListComponent
                .builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.template_navigator_weixin;
    }

    @Override
    protected void setRecylerMode(RecyclerMode recylerMode) {
        // The passed mode is ignored, and TOP is always handed to the base class.
        super.setRecylerMode(RecyclerMode.TOP);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads mPage after super.initData has run. The reply arrives through handleNewsListData
        // or showNoData.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleNews simpleNews = (SimpleNews) adapter.getItem(position);
        if (simpleNews == null || !simpleNews.getDisplayMode().startsWith("xfg")) {//locally built "xfg" items are not clickable
            super.onItemClick(adapter, view, position);
        }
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
        // Hands the empty or error state to the shared base helper.
        showNoDatas(msg);
    }

    @Override
    public void handleIndexPageData(IndexPageData indexPageData) {

    }

    @Override
    public void handleNewsListData(NewsListData data) {
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }
        // Header focus items and adverts are rebuilt only on refresh. The rolling and recommend
        // header slots get null, while the recommend data goes into the list below.
        if (isRefresh) {
            handleHeaderData(data.getFocus(), null, null);
            showAdverts(data.getAdvertBoxData());
        }
        // Copying the contents into a new list means the rows added below never change the
        // response's own list.
        List<SimpleNews> datas = new ArrayList<>(data.getContents());
        // A non-empty recommend list becomes one row that holds the whole list, placed after the
        // plain contents.
        if (data.getRecommend() != null && data.getRecommend().size() > 0) {
            SimpleNews item = new SimpleNews();
            item.setItemData(data.getRecommend());
            item.setDisplayMode("xfg_block_recommend_001");
            datas.add(item);
        }
        // Each module adds a title row and then its filtered articles. Example: 3 contents, 2
        // recommend items and 3 modules give the 3 contents, then the recommend block, then titles
        // for modules 0 and 1 holding recommend items 0 and 1. Module 2's title gets no item data,
        // since a size of 2 is not greater than 2. Each title is followed by its module's filtered
        // articles.
        if (data.getModilarData() != null && data.getModilarData().size() > 0) {
            int modilarLength = data.getModilarData().size();
            for (int i = 0; i < modilarLength; i++) {
                ModilarItemData modilarItemData = data.getModilarData().get(i);
                SimpleNews item = new SimpleNews();
                item.setTitle(modilarItemData.getTitle());
                item.setThemeId(modilarItemData.getId());
                if (data.getRecommend() != null && data.getRecommend().size() > i) {
                    item.setItemData(data.getRecommend().get(i));
                }
                item.setDisplayMode("xfg_weixin_title_001");
                datas.add(item);
                for (SimpleNews simpleNews : modilarItemData.getContentList()) {
                    if ("DNWS002".equals(simpleNews.getDisplayMode()) || "DNWS005".equals(simpleNews.getDisplayMode()) || "DNWS012".equals(simpleNews.getDisplayMode())) {//only these display modes are listed
                        datas.add(simpleNews);
                    }
                }
            }
        }
        handleData(datas);
    }

    @Override
    public void handleSubListData(NewsListData data,int position) {

    }
}
