/*
 * Requests a module's list for a fragment's view and routes the outcome to the view. Success calls
 * handleListData, a server-side failure shows the server's message, and a transport error shows
 * the network-error string. The loading state is hidden whenever the request ends. onDestroy
 * releases the injected application and handler that getListData and its callbacks use.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListFContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NavigatorListFPresenter extends BasePresenter<NavigatorListFContract.Model, NavigatorListFContract.View> {

    /**
     * The model and view go to BasePresenter. The remaining dependencies are kept for getListData.
     */
    @Inject
    public NavigatorListFPresenter(NavigatorListFContract.Model model, NavigatorListFContract.View rootView,
                                   RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Fields are nulled after base teardown. getListData must not run afterwards because it
        // builds its param from mApplication.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Sends a ModilarListParam for the given id to the model's getListData. Errors are retried up
     * to two more times, one second apart, with RetryWithDelay(2, 1). Because io() is the
     * subscribeOn nearest the source, the request runs there, and observeOn returns results to the
     * main thread.
     */
    public void getListData(long modilarId) {
        // doFinally calls hideLoading on success, on final error and on disposal, so the loading
        // state ends on every path.
        mModel.getListData(new ModilarListParam(mApplication).modilarId(modilarId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ModilarListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ModilarListData> result) {
                        // The early return keeps a successful result from also falling through to
                        // showNoData.
                        if (result.isSuccess()) {
                            mRootView.handleListData(result.getData());
                            return;
                        }
                        mRootView.showNoData(result.getMessage());

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the other presenters' handlers, this one does not call
                        // super.onError, so the injected RxErrorHandler never receives the
                        // throwable. Only the view reacts, with the network-error text.
                        mRootView.showNoData(mApplication.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Assigned in the constructor and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
}
