/*
 * Shows the paged list of push messages and opens the linked content when one is tapped. The page
 * in mPage is requested from the presenter in initData and again on each refresh or load-more. The
 * presenter answers through showPushList, which replaces rows on refresh and appends them
 * otherwise, or through showMessage on error. hideLoading ends whichever gesture isRefresh says is
 * running. A news push takes a second round trip: the presenter fetches the news by id and
 * handleNewsDetail opens it.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerPushComponent;
import com.ixsafen.dznews.di.module.user.PushModule;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;
import com.ixsafen.dznews.mvp.presenter.user.PushPresenter;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.user.adapter.PushListAdapter;

import java.util.ArrayList;

public class MessagePushFragment extends HBaseRecyclerViewFragment<PushPresenter> implements PushContract.View {


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the push component around this view and injects it, which sets mPresenter; each
        // presenter call below depends on this having run first.
        DaggerPushComponent
                .builder()
                .appComponent(appComponent)
                .pushModule(new PushModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new PushListAdapter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The base handler runs first, then the page currently held in mPage is requested.
        mPresenter.getPushList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Same order as load-more; showPushList uses isRefresh to decide whether the answer
        // replaces the rows.
        mPresenter.getPushList(mPage);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The empty view starts visible with the no-data text and image; showPushList hides it on
        // every answer.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setNoDataContent("暂时没有任何内容");
        mEmptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getPushList(mPage);

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the refresh header when isRefresh is set and the load-more footer otherwise,
        // matching the gesture that started the request.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showMessage(String message) {

        // With no rows, the error shows inside the empty view, with the server message set only
        // when it is non-empty. With rows, the list stays and the message is toasted, falling back
        // to the network string when it is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message))
                mEmptyLayout.setErrorMessage(message);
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


    @Override
    public void showPushList(ArrayList<PushListItemData> list) {
        mEmptyLayout.setVisibility(View.GONE);

        // An empty answer on refresh switches to the no-data view only if no rows remain; on
        // load-more it means no further page, so only a toast is shown.
        if (list == null || list.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0)
                    // 改为无数据 view
                    mEmptyLayout.setErrorType(5);
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else if (isRefresh) {
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        PushListItemData itemData = (PushListItemData) adapter.getItem(position);
        if (itemData != null) {
            // Type 2 opens the push URL as a web page titled with the push content; type 4 asks
            // the presenter for the news item by object id; any other type does nothing.
            int pushType = itemData.getObjType();
            switch (pushType) {
                case 2://    网页
                    WapDetailActivity.openWapLink(mContext, itemData.getPushUrl(), itemData.getPushContent(),"",false,false);
                    break;
                case 4://    新闻
                    mPresenter.getNewsDetail(itemData.getObjId());
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void handleNewsDetail(SimpleNews data) {
        // Reached through the presenter after getNewsDetail from a type 4 tap; it opens the detail
        // page for the fetched news.
        PageSkip.skipNewsDetailPage(mContext, data);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showReplyList(ArrayList<ReplyItemData> list) {

    }

    @Override
    public void isLogin(DUser dUser) {

    }
}
