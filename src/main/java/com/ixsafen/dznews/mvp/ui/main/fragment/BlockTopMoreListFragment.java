/*
 * Lists the news for one content id in a list that can play video and has a sticky header.
 * newInstance stores the id in the arguments, and initBundle reads it back. initData, onRefresh
 * and onLoadMore each call their superclass method first and then ask the presenter for the page
 * held in mPage. The presenter answers through handleNewsListBaseData. That method feeds the focus
 * entries to the header only on a refresh, and passes the contents on to the shared list handling.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerBlockTopMoreListComponent;
import com.ixsafen.dznews.di.module.main.BlockTopMoreListModule;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.BlockTopMoreListPresenter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;


public class BlockTopMoreListFragment extends VideoListHelpFragment<BlockTopMoreListPresenter>
        implements BlockTopMoreListContract.View {


    /**
     * Content id sent with every list request; it is 0 if the arguments carried none.
     */
    private long id;


    public static BlockTopMoreListFragment newInstance(long id) {
        BlockTopMoreListFragment fragment = new BlockTopMoreListFragment();
        Bundle bundle = new Bundle();
        // This key has to match the one read back in initBundle.
        bundle.putLong("KEY_CONTENT_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this fragment as the view, so mPresenter is set before
        // initData uses it.
        DaggerBlockTopMoreListComponent
                .builder()
                .appComponent(appComponent)
                .blockTopMoreListModule(new BlockTopMoreListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // getLong returns 0 when the key is missing, and a null bundle leaves id at its default of
        // 0.
        if (bundle != null) {
            id = bundle.getLong("KEY_CONTENT_ID");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Hooks list scrolling to the sticky container, header and more views that the superclass
        // holds.
        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getNewsListBase(id, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The superclass call runs before the request, so any change it makes to mPage or
        // isRefresh applies to this request.
        super.onRefresh(refreshlayout);
        mPresenter.getNewsListBase(id, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getNewsListBase(id, mPage);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleNews simpleNews = (SimpleNews) adapter.getItem(position);
        // Items whose display mode starts with "xfg" ignore the click. Null items and all other
        // items go on to the superclass handling.
        if (simpleNews != null && simpleNews.getDisplayMode().startsWith("xfg")) {
            // "xfg" display modes are not opened on click
        } else {
            super.onItemClick(adapter, view, position);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showNoData(String s) {
        showNoDatas(s);
    }

    @Override
    public void handleNewsListBaseData(NewsListData data) {
        // Loading further pages only appends contents; the header is rebuilt only on a refresh.
        if (isRefresh) {
            handleHeaderData(data.getFocus(), null, null);
        }
        handleData(data.getContents());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Falls back to the network error string when the message is null.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);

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
