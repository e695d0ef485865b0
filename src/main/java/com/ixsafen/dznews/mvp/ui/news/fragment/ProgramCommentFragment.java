/*
 * Shows a paged list of comments for the item in newsId, lets the user post top-level comments or
 * replies, and tracks which comments the user has liked. initData asks the presenter for the
 * stored like records and the first page, and the presenter answers through the View callbacks
 * below. Each CommentLoveEvent builds a CommentLoveDB record, queues it in mPendingLoveDBs, and
 * both saves it locally and sends it. handleSaveLove then matches each save result to the oldest
 * queued record and updates mLovedDataSet, the set handed to the adapter. isRelay decides whether
 * a submit is a reply or a top-level comment, and isLogin gates input when the app setting
 * requires login.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.widget.EmptyLayout;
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
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.adapter.DetailCommentsAdapter;
import com.ixsafen.dznews.mvp.ui.widget.comment.UICommentInputView;
import com.ixsafen.dznews.mvp.ui.widget.dialog.CommentOpratePopWindwo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//"节目评论"
public class ProgramCommentFragment extends HBaseRecyclerViewFragment<DetailCommentsPresenter> implements DetailCommentsContract.View {

    private long newsId;//新闻评论主体Id
    private EmptyLayout emptyLayout;
    private boolean isLogin = false;
    private UICommentInputView uiCommentInputView;
    private RelativeLayout rlBottomComment;
    private CommentOpratePopWindwo pop;
    /**
     * The comment being replied to. showCommentView sets it, and submit reads it only while
     * isRelay is true.
     */
    private CommentItemData mcommentItemData;
    private String replyUserName = "";
    /**
     * A scratch reference. onEventBus sets it to the new record, handleSaveLove overwrites it with
     * the queue head, and it is cleared after a successful save.
     */
    private CommentLoveDB mCommentLoveDB;
    /**
     * FIFO of records waiting for a save result. handleSaveLove pairs each result with the oldest
     * entry, so results must arrive in the order the saveLove calls were made.
     */
    private final Queue<CommentLoveDB> mPendingLoveDBs = new LinkedList<>();
    /**
     * True while the input view is open as a reply. showCommentView sets it, and a bottom-bar
     * click or a reply submit clears it.
     */
    private boolean isRelay = false;
    private View commentClickView;

    /**
     * Ids of comments currently liked. The adapter receives this set through setLovedSet and
     * redraws on notifyDataSetChanged.
     */
    private Set<Long> mLovedDataSet;
    private long commentType = 0L;
    /**
     * Known like rows, both liked and unliked. getRecId searches this list to reuse a row's _id.
     */
    private List<CommentLoveDB> commentLoveDBList;

    /**
     * The two argument keys must match the ones initBundle reads. A missing key reads back as 0.
     */
    public static Fragment newInstance(long newId,long commentType) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("SimpleNewsID", newId);
        mBundle.putLong("commentType", commentType);
        ProgramCommentFragment detailCommentFragment = new ProgramCommentFragment();
        detailCommentFragment.setArguments(mBundle);
        return detailCommentFragment;
    }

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
        return R.layout.fragment_program_comment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        newsId = bundle.getLong("SimpleNewsID");
        commentType = bundle.getLong("commentType");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both collections are created before setLovedSet and getLoveList, so handleLoveList
        // always has somewhere to add.
        mLovedDataSet = new HashSet<>();
        commentLoveDBList = new ArrayList<>();
        ((DetailCommentsAdapter) mAdapter).setLovedSet(mLovedDataSet);
        mPresenter.getLoveList(mContext, newsId);
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mPresenter.getUserInfo();
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
        // Visible until a list or a message arrives, when showCommentList or showMessage hides it
        // or switches its state.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setDrawableNoData(R.mipmap.comment_nodata);
        emptyLayout.setNoDataContent("暂时无评论内容");
        // Tapping the empty or error layout retries the page held in mPage.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getDetailComments(newsId, mPage);
            }
        });

        pop = new CommentOpratePopWindwo(getContext());
        // The comment action replies to mItem, the row last clicked in onItemClick, not to the
        // entity argument.
        pop.setClickLisener(new CommentOpratePopWindwo.CommentOpratePopClick() {
            @Override
            public void comment(Object entity) {
                showCommentView(mItem);
            }

        });

        rlBottomComment = (RelativeLayout) findViewById(R.id.rlBottomComment);
        uiCommentInputView = (UICommentInputView) findViewById(R.id.uiCommentView);
        uiCommentInputView.setLoginActivity(PhoneLoginActivity.class);
        uiCommentInputView.setTitle("写评论");
        uiCommentInputView.setCommentViewVisiableListener(new UICommentInputView.IcommentViewVisiableListener() {
            @Override
            public void showState(boolean isShow) {

            }

            @Override
            public void submit(String text) {
                // Clearing isRelay first makes the next submit default to top-level. If
                // mcommentItemData is null, nothing is sent, but the input is still cleared below.
                if (isRelay) {
                    isRelay = false;
                    if (mcommentItemData != null)
                        mPresenter.addComment(newsId, text, mcommentItemData.getId(), mcommentItemData.getUserId(),
                                mcommentItemData.getUserName(), commentType);
                } else {
                    // Top-level comment: zero reply and user ids. replyUserName is the logged-in
                    // user's name, or "" if isLogin never received a user.
                    mPresenter.addComment(newsId, text, 0L, 0L, replyUserName, commentType);
                }
                uiCommentInputView.clearComments();
            }
        });
        // Opens the input for a top-level comment. When the app setting requires login and no user
        // is known, it opens the login page instead.
        rlBottomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DUtils.getAppCommentIsNeedLogin(mContext)) {
                    if (isLogin) {
                        isRelay = false;
                        if (uiCommentInputView != null)
                            uiCommentInputView.show();
                    } else {
                        //去登陆
                        PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
                    }
                } else {
                    isRelay = false;
                    if (uiCommentInputView != null)
                        uiCommentInputView.show();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the comment input whenever the fragment pauses.
        if (uiCommentInputView != null) {
            uiCommentInputView.hiden();
        }
    }

    /**
     * Marks the next submit as a reply to entity and opens the input.
     */
    public void showCommentView(CommentItemData entity) {
        isRelay = true;
        this.mcommentItemData = entity;
        if (uiCommentInputView != null) {
            uiCommentInputView.show();
        }

    }


    /**
     * Ends whichever indicator is active: the refresh spinner when isRefresh is set, otherwise the
     * load-more footer.
     */
    @Override
    public void hideLoading() {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * With an empty list, the error goes into the empty layout as error type 1, keeping the
     * default text when message is empty. Otherwise it is a toast, falling back to net_error when
     * message is null.
     */
    @Override
    public void showMessage(String message) {
        if (mAdapter.getItemCount() == 0) { //如果没有数据显示错误布局
            emptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) emptyLayout.setErrorMessage(message);
        } else {
            emptyLayout.setVisibility(View.GONE); //如果有数据则提示错误消息并隐藏错误布局
            DZToastUtil.showShort(message == null ? mContext.getString(R.string.net_error) : message);
        }
    }


    /**
     * Both refresh and load-more request the page in mPage after the base handler has run.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getDetailComments(newsId, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getDetailComments(newsId, mPage);
    }

    /**
     * An empty result on refresh shows empty state 5 only if the adapter holds nothing, and on
     * load-more it toasts no_more_data. A non-empty refresh replaces the rows, while load-more
     * appends them.
     */
    @Override
    public void showCommentList(ArrayList<CommentItemData> commentItemDataList) {
        emptyLayout.setVisibility(View.GONE);
        if (null == commentItemDataList || commentItemDataList.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) emptyLayout.setErrorType(5);
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                mAdapter.replaceData(commentItemDataList);
            } else {
                mAdapter.addData(commentItemDataList);
            }
        }
    }

    /**
     * The row behind the open popup, read by the popup's comment action.
     */
    private CommentItemData mItem = null;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The popup anchors to the row's tvComent view. A row without that view shows nothing.
        commentClickView = view.findViewById(R.id.tvComent);
        mItem = (CommentItemData) adapter.getData().get(position);
        if (DUtils.getAppCommentIsNeedLogin(mContext)) {
            if (isLogin) {
                if (commentClickView != null)
                    pop.show(commentClickView);
            } else {
                //去登陆
                PageSkip.startActivity(mContext, "/login/PhoneLoginActivity", null);
            }
        } else {
            if (commentClickView != null)
                pop.show(commentClickView);
        }
    }


    /**
     * Reloads the list through the refresh path.
     */
    public void reLoadDatas() {
        onRefresh(mRefreshLayout);
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void commentSuccess() {
        // Reloads as a refresh so the new comment appears.
        reLoadDatas();
    }

    /**
     * Every row is kept for getRecId, but only rows with isLike == 1 go into the loved set. A null
     * or empty list changes nothing.
     */
    @Override
    public void handleLoveList(List<CommentLoveDB> rets) {
        if (rets != null && rets.size() > 0) {
            commentLoveDBList.addAll(rets);
            for (CommentLoveDB db : rets) {
                if (db != null && db.getIsLike() == 1) {
                    mLovedDataSet.add(db.getCommentId());
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: events for A then B queue [A, B], so the first result pairs with A and the second
     * with B. When saveRet <= 0, the polled record is dropped without touching the set or the
     * list.
     */
    @Override
    public void handleSaveLove(Integer saveRet) {
        //本地数据保存成功，更新UI
        mCommentLoveDB = mPendingLoveDBs.poll();
        if (saveRet > 0 && mCommentLoveDB != null) {
            if (mCommentLoveDB.getIsLike() == 1) {
                // The set changes and the adapter redraws only when the liked state actually
                // flips.
                if (!mLovedDataSet.contains(mCommentLoveDB.getCommentId())) {
                    mLovedDataSet.add(mCommentLoveDB.getCommentId());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (mLovedDataSet.contains(mCommentLoveDB.getCommentId())) {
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
        // The like count changes only when the server reports success, separately from the local
        // save path.
        if (baseResult.isSuccess()) {
            ((DetailCommentsAdapter) mAdapter).updateLoveCount(isLike, commentId);
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * A null user means logged out. A non-null user also supplies the name used for top-level
     * comments.
     */
    @Override
    public void isLogin(DUser dUser) {
        if (dUser != null) {
            isLogin = true;
            replyUserName = dUser.getUsername();
        } else {
            isLogin = false;
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }

    /**
     * Every event triggers both a local save and a network send. The UI set changes only through
     * handleSaveLove, and the count only through handleSendLove.
     */
    @Subscriber
    public void onEventBus(CommentLoveEvent event) {
        if (event != null) {
            // Each event builds mCommentLoveDB and queues it, in order, for handleSaveLove.
            mCommentLoveDB = new CommentLoveDB();
            mPendingLoveDBs.add(mCommentLoveDB);
            // Reuses the _id of an existing row for this comment when there is one. Otherwise the
            // record keeps its default _id.
            long _id = getRecId(event.getCommentId());
            if (_id > 0) {
                mCommentLoveDB.set_id(_id);
            }
            mCommentLoveDB.setNewsId(event.getNewsId());
            mCommentLoveDB.setCommentId(event.getCommentId());
            mCommentLoveDB.setIsLike(event.getIsLike());
            mPresenter.saveLove(mContext, mCommentLoveDB);
            mPresenter.sendLove(mContext, event.getIsLike() == 1 ? true : false, event.getCommentId());
        }
    }

    /**
     * Returns the _id of the first row in commentLoveDBList whose commentId matches, or 0 when
     * none does. Example: with rows (comment 7, _id 3) and (comment 7, _id 9), asking for 7
     * returns 3.
     */
    private long getRecId(long commentId) {
        long recId = 0;
        if (commentLoveDBList == null || commentLoveDBList.size() == 0) {
            return recId;
        } else {
            for (CommentLoveDB data : commentLoveDBList) {
                if (commentId == data.getCommentId()) {
                    recId = data.get_id();
                    break;
                }
            }
        }
        return recId;
    }
}
