/*
 * Shows the replies made to the user, gated on login. initData asks the presenter for user info,
 * as does each onResume while isLogin is false. The answer arrives in isLogin, which either loads
 * the reply list for mPage or shows a login prompt. The fragment uses its own MsgEmptyLayout in
 * place of the base one, and tapping it retries according to network and login state. Replies
 * arrive in showReplyList, which replaces rows on refresh and appends them on load-more; a tapped
 * reply opens its article directly.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.ColorUtil;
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
import com.ixsafen.dznews.mvp.ui.user.adapter.ReplayListAdapter;
import com.ixsafen.dznews.mvp.ui.widget.MsgEmptyLayout;

import java.util.ArrayList;

/***
 * 回复我的.
 */

public class MessageReplyFragment extends HBaseRecyclerViewFragment<PushPresenter> implements PushContract.View {

    /**
     * Bound from the layout returned by getContentLayoutId; binding fails if that layout lacks
     * this view.
     */
    @BindView(R.id.msgEmptyLayout)
    MsgEmptyLayout mMsgEmptyLayout;

    /**
     * Set only by isLogin; while false, onResume asks for user info again, so returning from the
     * login page can load the list.
     */
    boolean isLogin = false;
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPushComponent.builder().appComponent(appComponent).pushModule(new PushModule(this)).build().inject(this);
    }

    @Override
    public int getContentLayoutId() {
        // This layout must contain msgEmptyLayout, or the view binding throws.
        return R.layout.fragment_msg_to_me;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getReplyList(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getReplyList(mPage);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {

        return new ReplayListAdapter(getContext());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initMyEmptyView();
    }

    private void initMyEmptyView() {
        // The base empty view is hidden so that only the message empty view is shown.
        mEmptyLayout.setVisibility(View.GONE);
        mMsgEmptyLayout.setVisibility(View.VISIBLE);
        mMsgEmptyLayout.setDrawableNoData(R.mipmap.ic_nodata_reply2me);
        mMsgEmptyLayout.setNoDataContent("暂无回复我的消息");
        mMsgEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {//重新刷新
            @Override
            public void onClick(View v) {

                // Without network it shows type 2 and restarts from the user info check. With
                // network, a logged-out user is sent to the login route, and a logged-in user sees
                // type 2 while the current page reloads.
                if (!DeviceUtils.netIsConnected(mContext)) {
                    mMsgEmptyLayout.setErrorType(2);
                    mPresenter.getUserInfo();
                } else {
                    if (!isLogin) {
                        PageSkip.startActivity(getContext(), "/login/PhoneLoginActivity", null);
                    } else {
                        mMsgEmptyLayout.setErrorType(2);
                        mPresenter.getReplyList(mPage);
                    }

                }

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getUserInfo();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ReplyItemData itemData = (ReplyItemData) adapter.getItem(position);
        if (itemData != null) {
            // The reply carries enough fields to build the news item here, so no presenter round
            // trip is needed; isShare is set to 1 on every item opened this way.
            SimpleNews news = new SimpleNews();
            news.setMeno(itemData.getCommentText());
            news.setId(itemData.getContentId());
            news.setIssueTime(itemData.getReplyTime());
            news.setShareUrl(itemData.getShareUrl());
            news.setLinkUrl(itemData.getLinkUrl());
            news.setTemplate(itemData.getTemplate());
            news.setTitle(itemData.getTitle());
            news.setIsShare(1L);
            PageSkip.skipNewsDetailPage(mContext, news);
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
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showMessage(String message) {

        // With no rows it sets error type 1 and shows no message text. With rows it hides the view
        // and toasts the message, using the network string when the message is null.
        if (mAdapter.getItemCount() == 0) {
            mMsgEmptyLayout.setErrorType(1);
        } else {
            mMsgEmptyLayout.setVisibility(View.GONE);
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
    }

    @Override
    public void showReplyList(ArrayList<ReplyItemData> list) {
        mMsgEmptyLayout.setVisibility(View.GONE);

        // On an empty answer, it shows no-data type 5 on refresh while the list is still empty and
        // a no-more-data toast on load-more.
        if (list == null || list.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0)
                    mMsgEmptyLayout.setErrorType(5);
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
    public void handleNewsDetail(SimpleNews data) {


    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isLogin)
            mPresenter.getUserInfo();

    }

    @Override
    public void isLogin(DUser dUser) {

        // A null user means logged out; any non-null user counts as logged in.
        isLogin = dUser!=null;

        if (isLogin) {
            mPresenter.getReplyList(mPage);
        } else {
            // Builds the prompt by wrapping the login word in big tags and a font tag in the app
            // color, then shows it as no-data content with type 5.
            String nologinMsg = "<font color='" + ColorUtil.getStringColorByInt(DUtils.getAppColor(mContext)) + "'> <big>登录</big></font> 后可查看回复我的消息";
            mMsgEmptyLayout.setNoDataContent(nologinMsg);
            mMsgEmptyLayout.setErrorType(5);
        }
    }

}
