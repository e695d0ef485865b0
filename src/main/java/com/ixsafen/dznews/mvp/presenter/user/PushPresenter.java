/*
 * Presents the push-message list, the reply list, the current user and a single news item for one
 * activity-scoped view. Each public method builds a request parameter from the Application and
 * asks the PushContract model for an Observable. The request runs on the io scheduler with delayed
 * retries, and its result is delivered on the main thread to one of the view's callbacks. The
 * Application and RxErrorHandler given to the constructor are shared by every request and cleared
 * in onDestroy, so the request methods must only be called while the presenter is alive.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PushListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PushPresenter extends BasePresenter<PushContract.Model, PushContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, but it only sees errors from getNewsDetail, because
     * the other three subscribers override onError without calling super.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Every request parameter is constructed from this Application.
     */
    private Application mApplication;
    private AppManager mAppManager;


    @Inject
    public PushPresenter(PushContract.Model model, PushContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped; a request
        // started after this would build its parameter from a null Application.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Loads page pn of push messages; PushListParam carries the page number and
     * ClassToMap.objectToMap turns it into the map the model takes.
     */
    public void getPushList(int pn) {
        PushListParam param = new PushListParam(mApplication).pageNo(pn);
        // The io subscribeOn, nearest the source, decides where the request runs, and the later
        // mainThread subscribeOn only affects the empty doOnSubscribe. RetryWithDelay(2, 1)
        // resubscribes after an error up to two times with a one-second wait, so one call can send
        // three requests before onError; doFinally hides loading on success, error or disposal
        // alike.
        mModel.getPushList(ClassToMap.objectToMap(param)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<PushListItemData>>>(mErrorHandler) {
                    // Replaces the default handling, so the RxErrorHandler is not told; once the
                    // retries are used up the view just gets showMessage(null).
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(DBaseResult<ArrayList<PushListItemData>> result) {
                        // A successful result with null data becomes an empty list, so
                        // showPushList never receives null; a null result is dropped with no view
                        // call at all.
                        if (result != null && result.isSuccess()) {
                            mRootView.showPushList(result.getData() == null ? new ArrayList<>() : result.getData());
                        } else if (result != null) {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as getPushList against the reply endpoint, reusing PushListParam, so the request
     * map has the same shape as the push-list one.
     */
    public void getReplyList(int pn) {
        PushListParam param = new PushListParam(mApplication).pageNo(pn);
        mModel.getReplyList(ClassToMap.objectToMap(param)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<ReplyItemData>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(DBaseResult<ArrayList<ReplyItemData>> result) {
                        if (result != null && result.isSuccess()) {
                            mRootView.showReplyList(result.getData() == null ? new ArrayList<>() : result.getData());
                        } else if (result != null) {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the current user with only the common parameters; doFinally is empty, so no loading
     * indicator is touched.
     */
    public void getUserInfo() {
        mModel.getUserInfo(new DBaseCommParam(mApplication)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DUser> user) {
                        if (user != null && user.isSuccess()) {
                            // isLogin gets the user data on success and null when the result is
                            // null or unsuccessful, so the view must accept null.
                            mRootView.isLogin(user.getData());
                        } else {
                            mRootView.isLogin(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On this path isLogin is not called; only a null message is shown.
                        mRootView.showMessage(null);
                    }
                });
    }

    public void getNewsDetail(long newsId) {
        // newsId is sent as text, e.g. 12345L becomes "12345", and unlike the list calls the param
        // object goes to the model directly, without ClassToMap.
        PushNewDetailParam param = new PushNewDetailParam(mApplication).contentId(String.valueOf(newsId));
        mModel.getNewsDetail(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<SimpleNews>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<SimpleNews> result) {
                        // A successful response with null data is treated like a failure and shows
                        // the server message; errors go to the RxErrorHandler since onError is not
                        // overridden.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            mRootView.handleNewsDetail(result.getData());
                        } else if (result != null) {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                });
    }
}
