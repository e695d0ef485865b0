/*
 * Shows one news item's comments in a refreshable list and tracks which of them the user has
 * liked. The presenter loads stored like records and pages of comments, then calls back into
 * showCommentList, handleLoveList and the other view methods. mPage and isRefresh from the base
 * class decide whether a page replaces the list or extends it. A CommentLoveEvent builds a like
 * record, queues it, and asks the presenter both to save it locally and to send it. handleSaveLove
 * then takes records off the queue in arrival order, so save results must come back in the order
 * the saves were requested.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerDetailCommentsComponent;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule;
import com.ixsafen.dznews.event.CommentLoveEvent;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;
import com.ixsafen.dznews.mvp.ui.news.activity.DetailCommentsActivity;
import com.ixsafen.dznews.mvp.ui.news.adapter.DetailCommentsAdapter;
import com.ixsafen.dznews.mvp.ui.widget.dialog.CommentOpratePopWindwo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DetailCommentFragment extends HBaseRecyclerViewFragment<DetailCommentsPresenter> implements
        DetailCommentsContract.View {

    /**
     * Puts the news id into the arguments under the key that initBundle reads back, so the
     * fragment can be rebuilt from its arguments.
     */
    public static Fragment newInstance(long newsId) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("SimpleNewsID", newsId);
        Fragment mFragment = new DetailCommentFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    private long newsId;

    /**
     * Set by isLogin from the getUserInfo result and false until that callback arrives, so a tap
     * before then goes to the login screen whenever login is required.
     */
    private boolean isLogin = false;
    /**
     * The comment tapped last; the popup's comment action passes it to the activity.
     */
    private CommentItemData mItem = null;
    private CommentOpratePopWindwo pop;
    private View commentClickView;

    private List<CommentLoveDB> commentLoveDBList;
    private Set<Long> mLovedDataSet;
    private CommentLoveDB mCommentLoveDB;
    /**
     * First-in, first-out list of records waiting for a save result: each onEventBus adds one and
     * each handleSaveLove removes one, which pairs each result with its record purely by order.
     */
    private final Queue<CommentLoveDB> mPendingLoveDBs = new LinkedList<>();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDetailCommentsComponent
                .builder()
                .appComponent(appComponent)
                .detailCommentsModule(new DetailCommentsModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new DetailCommentsAdapter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_detail_comment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        newsId = bundle.getLong("SimpleNewsID");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created before the presenter requests below, because handleLoveList and handleSaveLove
        // write into these collections; the set is handed to the adapter, and each change is
        // followed by notifyDataSetChanged.
        mLovedDataSet = new HashSet<>();
        commentLoveDBList = new ArrayList<>();
        ((DetailCommentsAdapter)mAdapter).setLovedSet(mLovedDataSet);

        mPresenter.getLoveList(mContext,newsId);

        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mPresenter.getUserInfo();

        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setDrawableNoData(R.mipmap.comment_nodata);
        mEmptyLayout.setNoDataContent("暂时无评论内容");

        pop = new CommentOpratePopWindwo<>(getContext());
        pop.setClickLisener(new CommentOpratePopWindwo.CommentOpratePopClick() {
            @Override
            public void comment(Object entity) {
                // A null activity (fragment detached) makes the tap do nothing; the cast requires
                // the host to be a DetailCommentsActivity.
                DetailCommentsActivity activity = (DetailCommentsActivity) getActivity();
                if (activity != null){
                    activity.showCommentView(mItem);
                }
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends whichever animation the current request started, refresh or load-more, as chosen by
        // isRefresh.
        if (isRefresh)
            mRefreshLayout.finishRefresh();
        else
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(String message) {

        // With no rows, the error is shown in the empty layout as type 1, keeping its default text
        // when message is empty. With rows, the empty layout is hidden and a toast shows the
        // message, or the network-error string when message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if(!TextUtils.isEmpty(message)){
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The base handler runs before the request, which then reads mPage.
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    public void showCommentList(ArrayList<CommentItemData> data) {
        mEmptyLayout.setVisibility(View.GONE);
        // An empty page on refresh switches an empty list to state 5; on load-more it only shows a
        // no-more-data toast. A non-empty page replaces the rows on refresh and is appended on
        // load-more.
        if (data == null || data.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else
                DZToastUtil.showShort(R.string.no_more_data);
        } else {
            if (isRefresh) {
                mAdapter.replaceData(data);
            } else {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The tvComent view anchors the popup; if the row has none, no popup opens.
        commentClickView = view.findViewById(R.id.tvComent);
        mItem = (CommentItemData) adapter.getData().get(position);

        // The login check applies only when the app setting requires it; otherwise anyone gets the
        // popup.
        if(DUtils.getAppCommentIsNeedLogin(mContext)){
            if (isLogin){

                if (commentClickView != null) {
                    pop.show(commentClickView);
                }
            }else{
                PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
            }
        }else{
            if (commentClickView != null) {
                pop.show(commentClickView);
            }
        }

    }

    public void reLoadDatas() {
        // Reloads through the same path as pull-to-refresh; commentSuccess calls this after a
        // comment is posted.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void isLogin(DUser dUser) {
        // A null user means not logged in.
        isLogin = dUser != null;
    }

    @Override
    public void commentSuccess() {
        reLoadDatas();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleLoveList(List<CommentLoveDB> rets) {
        // Every record is kept for getRecId, but only isLike == 1 marks a comment as loved; for
        // example, records for comment 7 (isLike 1) and comment 9 (isLike 0) leave the set as {7}.
        if (rets != null && rets.size()>0){
            commentLoveDBList.addAll(rets);
            for (CommentLoveDB db: rets) {
                if (db != null && db.getIsLike() == 1 ){
                    mLovedDataSet.add(db.getCommentId());
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override

    public void handleSaveLove(Integer saveRet) {
        // The queue is polled even when saveRet is not positive, so that the next result still
        // pairs with the next record; two quick taps queue A then B, and the first and second
        // results take A and B.
        mCommentLoveDB = mPendingLoveDBs.poll();
        if (saveRet > 0 && mCommentLoveDB != null ){
            // Adds the id to the loved set or removes it, following the record, and redraws only
            // when membership actually changes.
            if (mCommentLoveDB.getIsLike() == 1){
                if (!mLovedDataSet.contains(mCommentLoveDB.getCommentId())){
                    mLovedDataSet.add(mCommentLoveDB.getCommentId());
                    mAdapter.notifyDataSetChanged();
                }
            }else{
                if (mLovedDataSet.contains(mCommentLoveDB.getCommentId())){
                    mLovedDataSet.remove(mCommentLoveDB.getCommentId());
                    mAdapter.notifyDataSetChanged();
                }
            }

            // The saved row (its _id now set) is the one the next toggle of this comment updates.
            commentLoveDBList.add(mCommentLoveDB);
            mCommentLoveDB = null;
        }
    }

    @Override
    public void handleSendLove(DBaseResult baseResult, boolean isLike, long commentId) {
        // The like count in the adapter changes only when the server reports success; this is
        // independent of the local save result.
        if (baseResult.isSuccess()){
            ((DetailCommentsAdapter)mAdapter).updateLoveCount(isLike,commentId);
        }
    }


    @Subscriber
    public void onEventBus(CommentLoveEvent event ){
        if (event != null  ){
            // Each event builds mCommentLoveDB and queues it, in order, for handleSaveLove.
            mCommentLoveDB = new CommentLoveDB();
            mPendingLoveDBs.add(mCommentLoveDB);
            // A positive id from an earlier record is copied so this record refers to that stored
            // row; 0 leaves _id unset.
            long _id = getRecId(event.getCommentId());
            if (_id > 0){
                mCommentLoveDB.set_id(_id);
            }
            mCommentLoveDB.setNewsId( event.getNewsId());
            mCommentLoveDB.setCommentId( event.getCommentId());
            mCommentLoveDB.setIsLike( event.getIsLike());

            // Each event fires two requests: the local save, whose result reaches handleSaveLove,
            // and the server send, whose result reaches handleSendLove.
            mPresenter.saveLove(mContext,mCommentLoveDB);
            mPresenter.sendLove(mContext,(event.getIsLike() == 1), event.getCommentId());


        }
    }

    // Local record id of the stored love entry for this comment, or 0 if none.
    private long getRecId( long commentId){
        // Scans commentLoveDBList in order and returns the first match, so with entries {comment
        // 5, _id 12} and later {comment 5, _id 12} the result is 12.
        long recId = 0;
        if (commentLoveDBList!= null && commentLoveDBList.size() != 0 ){
            for (CommentLoveDB data: commentLoveDBList) {
                if (commentId == data.getCommentId()){
                     recId = data.get_id();
                     break;

                }
            }
        }

        return recId;
    }
}
