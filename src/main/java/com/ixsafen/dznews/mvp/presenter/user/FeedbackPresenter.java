/*
 * Sends the user's feedback text to the server and reads the current user's info for the feedback
 * screen. Both calls build a parameter object from the stored Application and run on the io
 * scheduler, retrying up to twice one second apart. Results arrive on the main thread and are
 * bound to the view's lifecycle, so a response after the view is gone is not delivered. The two
 * calls handle failure differently: feedback errors go to showMessage with null, while user-info
 * errors pass null to handleUserInfo.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.FeedBackParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 意见反馈
 */
@FragmentScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
  private RxErrorHandler mErrorHandler;
  private Application mApplication;
  private AppManager mAppManager;

  @Inject
  public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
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
   * uploadContent is passed as is; this method neither trims it nor checks it for empty text.
   */
  public void userFeedBack(String uploadContent) {
    FeedBackParam param = new FeedBackParam(mApplication, uploadContent);
    mModel.userFeedBack(param)
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> {
        }).compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
          @Override
          public void onError(Throwable e) {
            // Does not call super, so the shared error handler is skipped and the view gets
            // showMessage with null.
            mRootView.showMessage(null);
          }

          @Override
          public void onNext(DBaseResult result) {
            if (result != null && result.isSuccess()) {
              // The whole result goes to the view, which reads any data or message it needs from
              // it.
              mRootView.handleFeedBackData(result);
            } else if (result != null) {
              mRootView.showMessage(result.getMessage());
            }
          }
        });
  }

  /**
   * Fetches the current user; the view receives the user data, or null on any failure.
   */
  public void getUserInfo() {
    mModel.getUserInfo(new DBaseCommParam(mApplication))
        .subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread()) //指定线程
        .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
        .doFinally(() -> {
        }).compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
          @Override
          public void onNext(DBaseResult<DUser> user) {
            if (user != null && user.isSuccess()) {
              // Even on success the data itself may be null, so handleUserInfo must accept null in
              // every case.
              mRootView.handleUserInfo(user.getData());
            } else {
              mRootView.handleUserInfo(null);
            }
          }

          @Override
          public void onError(Throwable t) {
            // Unlike userFeedBack, the error is also passed to the shared error handler before the
            // view is told there is no user.
            super.onError(t);
            mRootView.handleUserInfo(null);
          }
        });
  }

}
