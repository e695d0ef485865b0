/*
 * Sends the comment bar's user actions to the model and reports the outcomes to the view: a login
 * check, posting a comment, recording a share, like or dislike of a news item and their
 * cancellation, and collecting an item. Each action builds a parameter object from the stored
 * Application and runs the model call on the io scheduler. A failed call is retried up to twice,
 * one second apart, and results arrive on the main thread through an ErrorHandleSubscriber tied to
 * the shared RxErrorHandler. Only the login check, comment and share calls report back to the
 * view. The like, dislike, cancel and collection calls ignore their results.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.mvp.contract.user.CommentBarContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.CollectionParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 评论栏
 */
public class CommentBarPresenter extends BasePresenter<CommentBarContract.Model, CommentBarContract.View> {
  /**
   * Passed to every subscriber; cleared in onDestroy, so a request started after that gets a
   * subscriber with a null handler.
   */
  private RxErrorHandler mErrorHandler;
  /**
   * Source of the common request parameters built by every call; it must still be set when a
   * request method is called.
   */
  private Application mApplication;

  public CommentBarPresenter(CommentBarContract.Model model, CommentBarContract.View rootView, RxErrorHandler handler, Application application) {
    super(model, rootView);
    mErrorHandler = handler;
    mApplication = application;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mErrorHandler = null;
    mApplication = null;
  }

  /**
   * Treats a successful user-info fetch as proof of login; viewID is handed back unchanged so the
   * view knows which control asked.
   */
  public void checkLogin(int viewID) {
    mModel.getUserInfo(new DBaseCommParam(mApplication))
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> {
        }).subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
      @Override
      public void onNext(DBaseResult<DUser> user) {
        // A null result or a non-success result both count as logged out.
        if (user != null && user.isSuccess()) {
          mRootView.checkLogin(true, viewID);
        } else {
          mRootView.checkLogin(false, viewID);
        }
      }

      @Override
      public void onError(Throwable t) {
        // Lets the shared error handler see the failure, then still answers the view with false,
        // so it always gets a reply for viewID.
        super.onError(t);
        mRootView.checkLogin(false, viewID);
      }
    });
  }

  /**
   * Builds the comment parameters step by step; replytId, replyUserId and replyUserName describe
   * the comment being answered, and type is passed through unchanged.
   */
  public void addComment(long contentId, String contentText, long replytId, long replyUserId, String replyUserName, long type) {
    mModel.addComment(new AddCommentParam(mApplication).contentId(contentId)
        .contentText(contentText).replyId(replytId).replyUserId(replyUserId)
        .replyUserName(replyUserName).type(type)).subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> {
        }).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
      @Override
      public void onNext(DBaseResult ret) {
        if (ret != null && ret.isSuccess()) {
          mRootView.commentSuccess();
          // The server's message wins; a fixed success text is shown only when it is empty.
          mRootView.showMessage(TextUtils.isEmpty(ret.getMessage())?"评论成功":ret.getMessage());
        } else {
          // Covers both a null result and a server-side failure; a network error instead goes only
          // to onError and shows nothing here.
          mRootView.showMessage(ret!=null&&!TextUtils.isEmpty(ret.getMessage())?ret.getMessage():"评论失败");
        }
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
      }
    });
  }

  /**
   * Records a completed share of newsid to platformId.
   */
  public void shareSuc(long newsid, int platformId) {
    ForwardParam param = new ForwardParam(mApplication, newsid, platformId);
    mModel.shareSuc(param).subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> {
        }).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
      @Override
      public void onNext(DBaseResult baseResult) {
        // The raw result is passed on even when it is not a success, so the view must check it.
        mRootView.handleShareStatics(baseResult);
      }

      // Does not call super, so share errors are never passed to the shared error handler and the
      // view hears nothing.
      @Override
      public void onError(Throwable t) {

      }
    });
  }

  /**
   * 点赞/踩 参数公用block
   *
   * @param newsId
   * @param objType 1资讯
   * @param operType 1：点赞，2：踩
   */
  private void likeHateNews(long newsId, int objType, int operType) {
    mModel.likeHateNews(new PraiseParam(mApplication)
        .contentId(newsId).objType(objType).operType(operType))
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> {
        }).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
      // The server's answer is not used; the view's like state is not updated from it.
      @Override
      public void onNext(DBaseResult user) {
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
      }
    });
  }

  /**
   * Same request shape as likeHateNews, but through the model's cancel call, undoing a like
   * (operType 1) or a dislike (operType 2).
   */
  private void cancelLikeHateNews(long newsId, int objType, int operType) {
    mModel.cancelLikeHateNews(new PraiseParam(mApplication)
        .contentId(newsId).objType(objType).operType(operType))
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> {
        }).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
      @Override
      public void onNext(DBaseResult user) {
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
      }
    });
  }

  public void likeNews(long newsId) {
    // objType 1 with operType 1 marks a like.
    likeHateNews(newsId, 1, 1);
  }

  public void hateNews(long newsId) {
    // objType 1 with operType 2 marks a dislike.
    likeHateNews(newsId, 1, 2);
  }

  public void cancelLikeNews(long newsId) {
    cancelLikeHateNews(newsId, 1, 1);
  }

  public void cancleHateNews(long newsId) {
    cancelLikeHateNews(newsId, 1, 2);
  }

  /**
   * Collects the item with the given id; success or failure is not reported to the view.
   */
  public void collection(long id) {
    mModel.collection(new CollectionParam(mApplication, id))
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> {
        }).subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
      @Override
      public void onNext(DBaseResult user) {
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
      }
    });
  }

}
