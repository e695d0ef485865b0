package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A title activity whose content is a list: a RecyclerView (id h_recycler_view) inside a
 * SmartRefreshLayout (id h_refresh_layout). A content layout given by getContentLayoutId must hold
 * both ids. The title bar and divider start hidden. Paging: mPage starts at 1; a pull-down refresh
 * sets it back to 1 with isRefresh true, a load-more moves to the next page with isRefresh false;
 * subclasses then load mPage. setRecylerMode decides which of the two gestures are on (both, by
 * default).
 */
public abstract class HBaseRecyclerViewActivity<P extends IPresenter> extends HBaseTitleActivity<P>
        implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected SmartRefreshLayout mRefreshLayout;
    protected int mPage = 1;
    /** True for the first load and a refresh, false for a load-more. */
    protected boolean isRefresh = true;

    @Override
    public int getContentLayoutId() {
        return R.layout.h_layout_recycler;
    }

    protected abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * The list's divider; none when null.
     */
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.h_refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.h_recycler_view);
        mAdapter = getRecyclerAdapter();
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        setRecylerMode(RecyclerMode.BOTH);
    }

    /**
     * TOP turns on pull-down refresh only, BOTTOM load-more only, BOTH both and NONE neither.
     */
    protected void setRecylerMode(RecyclerMode mode) {
        mRefreshLayout.setEnableRefresh(mode == RecyclerMode.TOP || mode == RecyclerMode.BOTH);
        mRefreshLayout.setEnableLoadMore(mode == RecyclerMode.BOTTOM || mode == RecyclerMode.BOTH);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        isRefresh = true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPage++;
        isRefresh = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
