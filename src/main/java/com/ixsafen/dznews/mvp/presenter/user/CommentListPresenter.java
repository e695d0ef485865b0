/*
 * Loads one page of the current user's comments and gives it to the view. The page number goes
 * into a parameter object, which is turned into a map for the model call. The request runs on the
 * io scheduler and is retried up to twice. Its result arrives on the main thread and is bound to
 * the view's lifecycle. The loading indicator is hidden when the request finishes or is disposed.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PushListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 评论列表
 */
@FragmentScope
public class CommentListPresenter extends BasePresenter<CommentListContract.Model, CommentListContract.View> {
  private RxErrorHandler mErrorHandler;
  private Application mApplication;
  private AppManager mAppManager;

  @Inject
  public CommentListPresenter(CommentListContract.Model model, CommentListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
    super(model, rootView);
    mErrorHandler = handler;
    mApplication = application;
    mAppManager = appManager;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mErrorHandler = null;
    mAppManager = null;
    mApplication = null;
  }

  /**
   * pn is passed through as the page number with no range check.
   */
  public void getMineCommentList(int pn) {
    PushListParam param = new PushListParam(mApplication).pageNo(pn);
    mModel.getMineCommentList(ClassToMap.objectToMap(param))
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> mRootView.hideLoading())//隐藏进度
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<CommentItemData>>>(mErrorHandler) {
          @Override
          public void onError(Throwable e) {
            // Does not call super, so the shared error handler is skipped; the view gets
            // showMessage with null and must cope with it.
            mRootView.showMessage(null);
          }

          @Override
          public void onNext(DBaseResult<ArrayList<CommentItemData>> result) {
            if (result != null && result.isSuccess()) {
              // A successful result without data is shown as an empty list, so the view never gets
              // null here.
              mRootView.showCommentList(result.getData() == null ? new ArrayList<>() : result.getData());
            } else if(result != null){
              mRootView.showMessage(result.getMessage());
            }
          }
        });
  }
}
