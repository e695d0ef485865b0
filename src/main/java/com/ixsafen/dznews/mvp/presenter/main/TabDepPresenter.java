/*
 * Loads the Dep list and the user profile for a fragment-scoped view. Each public method builds an
 * RxJava chain on an observable from the model. The request runs on the io scheduler and is
 * retried with RetryWithDelay(2, 1), and the result is delivered on the Android main thread, where
 * it is handed to mRootView. getDepList turns failures into a no-data state. getUserInfo forwards
 * the whole result and leaves transport errors to the RxErrorHandler. Both methods read fields
 * that onDestroy clears, so neither should be called after destroy.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TabDepPresenter extends BasePresenter<TabDepContract.Model, TabDepContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TabDepPresenter(TabDepContract.Model model, TabDepContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected references are dropped. After this
        // the presenter must not start new requests, because both methods dereference these
        // fields.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getDepList() {
        mModel.getDepList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<DepData>>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<DepData>> result) {

                        // A response that arrives but is not successful also leads to the no-data
                        // state, using the result's own message instead of net_error.
                        if (result.isSuccess()) {
                            //deal with entity
                            mRootView.handleDepData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    public void getUserInfo() {
        // The common request parameters are built from the Application, which is why this must run
        // before onDestroy nulls mApplication.
        DBaseCommParam param = new DBaseCommParam(mApplication);
        mModel.getUserInfo(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {


                    @Override
                    public void onNext(DBaseResult<DUser> result) {

                        // The result is passed on whole, including unsuccessful ones, so the view
                        // must check isSuccess itself. onError is not overridden here, so
                        // transport errors go through ErrorHandleSubscriber's default handling
                        // with mErrorHandler.
                        mRootView.handleUserData(result);

                    }
                });
    }
}
