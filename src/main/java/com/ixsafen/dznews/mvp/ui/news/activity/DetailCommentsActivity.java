/*
 * Hosts the comment list of one news item and a bottom bar that opens a comment input.
 * openDetailCommentPage stores the news ID and comment type, initBundle reads them, initWidget
 * requests user info and wires the input, and initData attaches DetailCommentFragment. The isRelay
 * flag and mcommentItemData, both set by showCommentView, decide whether submitted text is sent as
 * a reply or as a top-level comment. The presenter answers through isLogin, which records login
 * state and the user name, and commentSuccess, which reloads the fragment's list.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.news.DaggerDetailCommentsComponent;
import com.ixsafen.dznews.di.module.news.DetailCommentsModule;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.news.DetailCommentsPresenter;
import com.ixsafen.dznews.mvp.ui.login.PhoneLoginActivity;
import com.ixsafen.dznews.mvp.ui.news.fragment.DetailCommentFragment;
import com.ixsafen.dznews.mvp.ui.widget.comment.UICommentInputView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/news/DetailCommentsActivity")
public class DetailCommentsActivity extends HBaseTitleActivity<DetailCommentsPresenter> implements DetailCommentsContract.View {
    /**
     * Comment type values carried in the bundle under COMMENT_TYPE_BUNDLE_KEY and forwarded
     * unchanged to every addComment call.
     */
    public final static long COMMENT_NORMAL_TYPE = 0;
    public final static long COMMENT_POLITICS_TYPE = 32;
    public final static long COMMENT_AERATION_TYPE = 4;
    public final static String COMMENT_TYPE_BUNDLE_KEY = "commentType";

    private RelativeLayout rlBottomComment;
    private UICommentInputView uiCommentInputView;

    private long newsId;
    private CommentItemData mcommentItemData;
    private long commentType = COMMENT_NORMAL_TYPE;
    /**
     * Holds the current user's name once isLogin receives a user; stays empty until then.
     */
    private String replyUserName = "";

    /**
     * True only between showCommentView and the next submit or bottom-bar tap, so it marks the
     * next submit as a reply.
     */
    private boolean isRelay = false;
    private boolean isLogin = false;

    public static void openDetailCommentPage(Context context, long newId, long commentType) {
        Bundle mBundle = new Bundle();
        mBundle.putLong("SimpleNewsID", newId);
        mBundle.putLong(COMMENT_TYPE_BUNDLE_KEY, commentType);
        PageSkip.startActivity(context,"/news/DetailCommentsActivity",mBundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDetailCommentsComponent.builder()
                .appComponent(appComponent)
                .detailCommentsModule(new DetailCommentsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_detail_comment;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A missing key makes getLong return 0, so an absent comment type becomes
        // COMMENT_NORMAL_TYPE. A null bundle returns false without reading anything, leaving
        // newsId at 0.
        if (bundle != null) {
            newsId = bundle.getLong("SimpleNewsID");
            commentType = bundle.getLong(COMMENT_TYPE_BUNDLE_KEY);
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The result comes back through isLogin, which sets the isLogin flag and replyUserName
        // that the listeners below read.
        mPresenter.getUserInfo();

        setTitleBar();

        rlBottomComment = (RelativeLayout) findViewById(R.id.rlBottomComment);
        uiCommentInputView = (UICommentInputView) findViewById(R.id.uiCommentView);
        uiCommentInputView.setLoginActivity(PhoneLoginActivity.class);
        uiCommentInputView.setTitle("写评论");
        uiCommentInputView.setCommentViewVisiableListener(new UICommentInputView.IcommentViewVisiableListener() {
            @Override
            public void showState(boolean isShow) {

            }

            @Override
            public void submit(String content) {

                // The flag is cleared before sending so the following submit is top-level unless
                // showCommentView sets it again. With a null mcommentItemData no request is made,
                // yet the input is still cleared below.
                if (isRelay) {
                    isRelay = false;
                    if (mcommentItemData != null) {
                        mPresenter.addComment(newsId, content, mcommentItemData.getId(),
                                mcommentItemData.getUserId(), mcommentItemData.getUserName(), commentType);
                    }
                } else {
                    // A top-level comment sends 0 for the reply id and reply user id. It
                    // also passes the current user's name, which is empty if user info has not
                    // arrived.
                    mPresenter.addComment(newsId, content, 0, 0, replyUserName, commentType);
                }
                // Runs in both branches, including when nothing was sent.
                uiCommentInputView.clearComments();
            }
        });

        rlBottomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the app requires login and no user has arrived yet, the tap opens phone
                // login instead; the "EventToRefreshUserInfo" event later refetches user info to
                // update isLogin. Both paths that show the input reset isRelay, so the bottom bar
                // always starts a top-level comment.
                if (DUtils.getAppCommentIsNeedLogin(DetailCommentsActivity.this)) {
                    if (isLogin) {
                        isRelay = false;
                        if (uiCommentInputView != null) {
                            uiCommentInputView.show();
                        }
                    } else {
                        PageSkip.startActivity(DetailCommentsActivity.this,"/login/PhoneLoginActivity",null);
                    }
                } else {
                    isRelay = false;
                    if (uiCommentInputView != null) {
                        uiCommentInputView.show();
                    }
                }

            }
        });
    }

    private void setTitleBar() {
        mTitleBar.setVisibility( View.VISIBLE );
        mViewDivider.setVisibility( View.VISIBLE );

        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the input before finishing so it does not remain shown as the page closes.
                if (uiCommentInputView != null) {
                    uiCommentInputView.hiden();
                }
                finish();
            }
        });

        mTitleBar.setTitle(R.string.comment_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    /**
     * Entry point for replying to a listed comment; its id, user id and user name become the reply
     * target in addComment on the next submit.
     */
    public void showCommentView(CommentItemData itemData) {
        isRelay = true;
        mcommentItemData = itemData;
        if (uiCommentInputView != null) {
            uiCommentInputView.show();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking the fragment up by tag first lets a recreated activity reuse the restored
        // fragment instead of adding a second one to the container.
        mFragment = findFragment(DetailCommentFragment.class.getName());
        if (mFragment == null) {
            mFragment = DetailCommentFragment.newInstance(newsId);
            addFragment(R.id.fragment_container, mFragment, DetailCommentFragment.class.getName());
        }
    }

    @Override
    public void isLogin(DUser dUser) {
        // A null user only clears the flag; replyUserName keeps any name set earlier.
        if (dUser != null) {
            this.isLogin = true;
            this.replyUserName = dUser.getUsername();
        } else {
            this.isLogin = false;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String EventBB) {
        // Only this exact string triggers a refetch; other String events are ignored.
        if (EventBB.equals("EventToRefreshUserInfo")) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message))
            DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * This callback and the like-related ones below have empty bodies in this activity.
     */
    @Override
    public void showCommentList(ArrayList<CommentItemData> ret) {

    }

    /**
     * The cast relies on initData having set mFragment to a DetailCommentFragment; reloading shows
     * the newly posted comment.
     */
    @Override
    public void commentSuccess() {
        ((DetailCommentFragment) mFragment).reLoadDatas();
    }

    @Override
    public void handleLoveList(List<CommentLoveDB> rets) {

    }

    @Override
    public void handleSaveLove(Integer saveRet) {

    }

    @Override
    public void handleSendLove(DBaseResult baseResult, boolean isLike, long commentId) {

    }
}
