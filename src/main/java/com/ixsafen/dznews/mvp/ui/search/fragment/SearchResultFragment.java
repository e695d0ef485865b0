/*
 * Lists news articles that match a keyword, paging through results with pull-to-refresh and
 * load-more. initData, onRefresh and onLoadMore each ask the presenter for keyWord at the current
 * mPage. The presenter answers through showSerachResults or showMessage, and hideLoading ends the
 * matching refresh or load-more animation. Whether a reply replaces or extends the list, and which
 * empty or error state shows, depends on the inherited isRefresh flag and on how many items the
 * adapter already holds.
 */
package com.ixsafen.dznews.mvp.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.search.DaggerSearchResultComponent;
import com.ixsafen.dznews.di.module.search.SearchResultModule;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.search.SearchResultPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;
import com.ixsafen.dznews.mvp.ui.search.activity.SearchResultActivity;

import java.util.ArrayList;

/**
 * @Description 搜索结果页面
 */
public class SearchResultFragment extends VideoListHelpFragment<SearchResultPresenter> implements SearchResultContract.View {
    /**
     * Read from the arguments set by newInstance; it stays null when no arguments are present.
     */
    private String keyWord;

    public static Fragment newInstance(String keyWord) {
        Bundle mBundle = new Bundle();
        mBundle.putString(SearchResultActivity.KEY_WORD_BUNDLE_KEY, keyWord);
        SearchResultFragment mSearchResultFragment = new SearchResultFragment();
        mSearchResultFragment.setArguments(mBundle);
        return mSearchResultFragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .searchResultModule(new SearchResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            keyWord = bundle.getString(SearchResultActivity.KEY_WORD_BUNDLE_KEY);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty layout starts visible, showing the search-specific no-data picture and text,
        // until the first result reply hides it.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setDrawableNoData(R.mipmap.search_no_data);
        mEmptyLayout.setNoDataContent(getString(R.string.search_no_result));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.doSearch(keyWord, mPage);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(getContext());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding only SimpleNews items; every list given to it
        // here comes from showSerachResults.
        SimpleNews mSimpleNews = (SimpleNews) adapter.getData().get(position);
        PageSkip.skipNewsDetailPage(getContext(), mSimpleNews);
    }

    @Override
    public void showSerachResults(ArrayList<SimpleNews> data) {
        // Hidden first on every reply; only a refresh with no data over an empty list brings the
        // no-data state back. Example: a refresh that returns nothing while 3 items are shown
        // keeps those 3 items and shows no empty state. A load-more that returns nothing only
        // shows a toast saying there is no more data.
        mEmptyLayout.setVisibility(View.GONE);
        if (data == null || data.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    // no-data state
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            // A refresh swaps the whole list for the new page, while a load-more appends the page
            // after the existing items.
            if (isRefresh) {
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Finishes whichever indicator matches the flag's value when the reply arrives.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The base handler runs before the request, so doSearch reads mPage after that handler has
        // run; onLoadMore follows the same order.
        super.onRefresh(refreshlayout);
        mPresenter.doSearch(keyWord, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.doSearch(keyWord, mPage);
    }

    @Override
    public void showMessage(String message) {
        // With nothing listed, the error takes over the whole page. Otherwise the rows stay and
        // the error appears as a toast, falling back to the generic network-error text when the
        // message is null.
        if (mAdapter.getItemCount() == 0) {
            // network-error state
            mEmptyLayout.setErrorType(1);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort((message == null) ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }


}
