/*
 * Drives the comment area of a detail screen. It pages the comments, checks the signed-in user,
 * posts comments or replies, and handles comment likes both in a local store and on the server.
 * Each method builds a parameter or takes an entity, then calls the model on an IO thread with up
 * to two retries one second apart. Results reach the view on the main thread. Only addComment runs
 * without lifecycle binding to the view.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.comment.param.CommentListParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class DetailCommentsPresenter extends BasePresenter<DetailCommentsContract.Model, DetailCommentsContract.View> {

    /**
     * Injected collaborators, nulled in onDestroy; the request methods read mApplication and
     * mErrorHandler when they build parameters and subscribers, so they must run before teardown.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public DetailCommentsPresenter(DetailCommentsContract.Model model, DetailCommentsContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }

    /**
     * The news id and page number are sent as strings. Example: getDetailComments(42, 2) sends
     * contentId "42" and pageNo "2".
     */
    public void getDetailComments(long newsId, long pageNo) {
        mModel.getDetailComments(new CommentListParam(mApplication).contentId(String.valueOf(newsId)).pageNo(String.valueOf(pageNo)))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the loading indicator is
                    // hidden in every outcome.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<CommentItemData>>>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<ArrayList<CommentItemData>> result) {
                        if (result.isSuccess()) {
                            // The page of comments returned by the server goes straight to the
                            // view, with no merging here.
                            mRootView.showCommentList(result.getData());
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });

    }

    /**
     * Login state comes from the server's user lookup rather than any local flag.
     */
    public void getUserInfo() {
        mModel.getUserInfo(new DBaseCommParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult<DUser> user) {
                        // A null result or a failed response both count as not logged in.
                        if (user != null && user.isSuccess()) {
                            mRootView.isLogin(user.getData());
                        } else {
                            mRootView.isLogin(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the handler sees the error, the view also gets null, so every
                        // failure path reports not logged in.
                        mRootView.isLogin(null);
                    }

                });
    }

    /**
     * replytId, replyUserId and replyUserName identify the comment being answered, and type is
     * passed through unchanged.
     */
    public void addComment(long contentId, String contentText, long replytId, long replyUserId, String replyUserName, long type) {
        mModel.addComment(new AddCommentParam(mApplication)
                .contentId(contentId)
                .contentText(contentText)
                .replyId(replytId)
                .replyUserId(replyUserId)
                .replyUserName(replyUserName)
                .type(type))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult ret) {
                        if (ret != null && ret.isSuccess()) {
                            // The view is told of success before the message, and the message is
                            // the server's text or, when that is empty, a fixed success text.
                            mRootView.commentSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(ret.getMessage()) ? "评论成功" : ret.getMessage());
                        } else {
                            // Failure shows the server message when there is one, otherwise a
                            // fixed failure text.
                            mRootView.showMessage((ret != null && !TextUtils.isEmpty(ret.getMessage())) ? ret.getMessage() : "评论失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super is not called, so the injected error handler never sees
                        // add-comment errors; the view shows the fixed failure text instead.
                        mRootView.showMessage("评论失败");
                    }
                });
    }

    public void getLoveList(Context context, long newsId) {
        // A zero id skips the lookup, and the view gets no callback.
        if (newsId != 0) {
            mModel.getLoveList(newsId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<List<CommentLoveDB>>(mErrorHandler) {

                        @Override
                        public void onNext(List<CommentLoveDB> rets) {
                            // The locally stored like records are passed through unchanged, and an
                            // empty list is delivered as it is.
                            mRootView.handleLoveList(rets);
                        }
                    });
        }
    }

    public void saveLove(Context context, CommentLoveDB commentLoveDB) {
        // Null input is ignored with no callback. Otherwise the Integer from the model goes
        // unchanged to handleSaveLove.
        if (commentLoveDB != null) {
            mModel.saveLove(commentLoveDB)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {

                        @Override
                        public void onNext(Integer ret) {
                            mRootView.handleSaveLove(ret);
                        }
                    });
        }
    }

    public void sendLove(Context context, boolean isLove, long commentId) {
        if (commentId != 0) {
            // The caller's context, not mApplication, builds the parameter and later resolves the
            // error string, so the callbacks hold that context until the request ends.
            PraiseParam param = new PraiseParam(context);
            param.contentId = commentId;
            // the praised object is a comment
            param.objType = 2;
            // operType is fixed at 1. isLove goes to the model separately and is passed back to
            // handleSendLove with the comment id.
            param.operType = 1;
            mModel.sendLove(param, isLove)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {

                        @Override
                        public void onError(Throwable t) {
                            // Replaces the default handling, so any failure, including exhausted
                            // retries, shows the generic network-error string.
                            mRootView.showMessage(context.getResources().getString(R.string.net_error));
                        }

                        @Override
                        public void onNext(DBaseResult ret) {
                            if (ret.isSuccess()) {
                                mRootView.handleSendLove(ret, isLove, commentId);
                            } else {
                                // A null server message falls back to the same network-error
                                // string.
                                mRootView.showMessage(ret.getMessage() != null ? ret.getMessage() : context.getResources().getString(R.string.net_error));
                            }
                        }
                    });
        }
    }

}
