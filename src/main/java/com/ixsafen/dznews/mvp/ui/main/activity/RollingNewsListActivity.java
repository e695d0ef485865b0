/*
 * Displays a paged news list, filled by the presenter using a fixed hot flag of "1", under a title
 * bar whose text comes from the launch bundle. The base list activity drives paging: initData,
 * pull-to-refresh and load-more each run the superclass step first and then request the page held
 * in mPage. The presenter answers through handleContentData, showNoData and hideLoading. In each
 * of them the inherited isRefresh flag decides whether data replaces or extends the list, and
 * which indicator is closed. Tapping an item opens its detail page and redraws that row.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerRollingNewsListComponent;
import com.ixsafen.dznews.di.module.main.RollingNewsListModule;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.RollingNewsListPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.activity.VideoListHelpActivity;

import java.util.List;

/**
 * 滚动新闻列表
 */
@Route(path = "/main/RollingNewsListActivity")
public class RollingNewsListActivity extends VideoListHelpActivity<RollingNewsListPresenter>
        implements RollingNewsListContract.View {

    /**
     * Title bar text, read from the "SimpleNewsTitle" bundle entry; it stays null when no bundle
     * is given.
     */
    private String title;
    /**
     * Sent unchanged with every request; nothing in this activity alters it.
     */
    private String isHot = "1";
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter,
        // which every request below goes through.
        DaggerRollingNewsListComponent
                .builder()
                .appComponent(appComponent)
                .rollingNewsListModule(new RollingNewsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_sub_news_list;
    }


    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            title =  bundle.getString("SimpleNewsTitle");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout starts visible; handleContentData and showNoData then switch its error
        // type once results or failures arrive.
        mEmptyLayout.setVisibility(View.VISIBLE);
        initTitleBar();
    }

    private void initTitleBar() {

        mTitleBar.setVisibility(View.VISIBLE);

        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses the title read in initBundle; if no bundle was supplied, the value here is null.
        mTitleBar.setTitle(title);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Initial request for the page currently held in mPage.
        mPresenter.getContentByIsHot(isHot, mPage);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The super call runs first, so any page or refresh state it updates is already in mPage
        // and isRefresh when the request is made.
        mPresenter.getContentByIsHot(isHot, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Identical request to onRefresh; only the base class's step before it, and the isRefresh
        // value later read by handleContentData, tell loading more apart from refreshing.
        mPresenter.getContentByIsHot(isHot, mPage);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // getItem takes the data index, so the raw position is used here without the header
        // offset.
        SimpleNews simpleNews = (SimpleNews)adapter.getItem(position);

        if (simpleNews != null) {

            PageSkip.skipNewsDetailPage(this, simpleNews);
            // The adapter's row index counts header views, so the data position is shifted:
            // position 2 with one header becomes row 3. Passing pos as a payload asks for a
            // partial rebind of just that row.
            int pos = position + adapter.getHeaderLayoutCount();
            adapter.notifyItemChanged(pos, pos);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the indicator that started the request: the refresh header when isRefresh is set,
        // otherwise the load-more footer.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Despite the @NonNull annotation, a null message falls back to the generic network error
        // string.
        DZToastUtil.showShort(message == null ?
                getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showNoData(String message) {
        // With nothing listed, the failure shows in the empty layout as type 1, plus the message
        // when it is non-empty. With items already shown, the layout goes back to type 4, the list
        // stays, and a toast reports the message or the network error string.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(4);
            DZToastUtil.showShort(message == null ?
                    getString(R.string.net_error) : message);
        }
    }

    @Override
    public void handleContentData(List<SimpleNews> data) {
        // Type 4 is set for every reply; it is replaced by 5 only when a refresh returns nothing
        // and the adapter is still empty.
        mEmptyLayout.setErrorType(4);
        if (data == null || data.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                // An empty load-more keeps the current items and only toasts that there is no more
                // data.
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }else {
            if (isRefresh) {
                // A refresh swaps the whole list, while a load-more appends: a refresh of 10 items
                // followed by a load-more of 10 gives 20 rows.
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

}
