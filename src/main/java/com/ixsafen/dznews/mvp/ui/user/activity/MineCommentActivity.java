/*
 * Shows the current user's comments in a paged list with pull-to-refresh and load-more. Dagger
 * injects a CommentListPresenter bound to this view. The first load, refresh and load-more each
 * call getMineCommentList with the inherited mPage. The presenter answers through showCommentList,
 * showMessage and hideLoading. The inherited isRefresh flag decides whether a page replaces or
 * extends the adapter and which indicator hideLoading stops. The empty layout starts visible with
 * a no-data text and image, and showCommentList hides it.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.user.DaggerCommentListComponent;
import com.ixsafen.dznews.di.module.user.CommentListModule;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.presenter.user.CommentListPresenter;
import com.ixsafen.dznews.mvp.ui.user.adapter.CommentListAdapter;

import java.util.List;

/**
 * 我的评论
 *
 */
@Route(path = "/user/MineCommentActivity")
public class MineCommentActivity extends HBaseRecyclerViewActivity<CommentListPresenter> implements CommentListContract.View{



    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the comment-list component from the app-wide component and a module holding this
        // view, then injects mPresenter. initData and both refresh handlers call mPresenter, so it
        // must be set by then.
        DaggerCommentListComponent
                .builder()
                .appComponent(appComponent)
                .commentListModule(new CommentListModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        setTitleBar();
        // Shown before any request returns, so a slow first load shows the no-data placeholder
        // rather than a blank page.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setNoDataContent("暂时没有任何内容");
        mEmptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The result comes back through showCommentList or, on error, showMessage.
        mPresenter.getMineCommentList(mPage);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // super runs first, so the request is sent with mPage as the base handler leaves it.
        mPresenter.getMineCommentList(mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Same order as onRefresh: the base handler runs before the page is requested.
        mPresenter.getMineCommentList(mPage);
    }



    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new CommentListAdapter(this,true);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops only the indicator that matches the current request kind.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // With no rows, the error goes into the empty layout, which keeps its own text when the
        // message is empty. With rows present, the list stays visible and a toast shows the
        // message, or the network string when the message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if(!TextUtils.isEmpty(message)){
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? getString(R.string.network_not_geili) : message);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    private void setTitleBar(){
        mTitleBar.setVisibility(View.VISIBLE);
        mViewDivider.setVisibility(View.VISIBLE);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.comment_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }


    @Override
    public void showCommentList(List<CommentItemData> lists) {
        mEmptyLayout.setVisibility(View.GONE);
        // A non-empty page replaces all rows on refresh and is appended on load-more. An empty
        // page on load-more gives a no-more-data toast. On refresh, the empty layout changes only
        // when no rows exist: a refresh that returns 0 items over 20 shown rows leaves those 20 in
        // place.
        if (lists != null && lists.size() != 0) {
            if (isRefresh) {
                mAdapter.replaceData(lists);
            } else {
                mAdapter.addData(lists);
            }
        } else {
            if (isRefresh) {
                //第一次请求就没有数据
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        }
    }
}
