/*
 * Loads the navigation column list for the column-editing screen, from the server or from a stored
 * processed copy, and hands it to the view. getNavigatorData is the only entry point. With
 * fromNetWork true it always asks the server, and falls back to the stored copy when the server
 * reports failure or the request errors. With false it shows the stored copy and asks the server
 * only when nothing is stored. A successful response is processed by DUtils, shown, then saved as
 * the new stored copy.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.ColumnEditContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class ColumnEditPresenter extends BasePresenter<ColumnEditContract.Model, ColumnEditContract.View> {

    /**
     * Injected collaborators, cleared in onDestroy; getNavigatorData reads mApplication and
     * mErrorHandler, so it must not run after teardown.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ColumnEditPresenter(ColumnEditContract.Model model, ColumnEditContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // BasePresenter keeps the model and view and exposes them as mModel and mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the references are dropped so the presenter stops holding
        // the application and handler.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }

    public void getNavigatorData(boolean fromNetWork) {
        if (fromNetWork) {
            // Both branches build the request the same way, attaching the style id that DUtils
            // reads from the application.
            NavigatorParams param = new NavigatorParams(mApplication);
            param.setStyleId(DUtils.getIndexStyleId(mApplication));
            // The subscribeOn(io) nearest the source decides where the request runs; the later
            // subscribeOn(mainThread) only moves the doOnSubscribe hook, and observeOn delivers
            // results on the main thread. RetryWithDelay(2, 1) resubscribes up to two more times,
            // one second apart, so a call that keeps failing makes three attempts before onError.
            mModel.getNavigatorData(param)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {

                        @Override
                        public void onNext(DBaseResult<NavigationData> result) {
                            if (result.isSuccess()) {
                                // The processed object is shown and then stored, so the view and
                                // the stored copy hold the same result.
                                NavigationData mNavigationHandledData = DUtils.handleNetWorkNavigations(mApplication, result.getData());
                                mRootView.handleNavigatorData(mNavigationHandledData);
                                DUtils.setNavigationHandledData(mApplication, mNavigationHandledData);
                            } else {
                                // On a server-side failure the stored copy wins and the server
                                // message is hidden; the message appears only when nothing is
                                // stored.
                                NavigationData  mNewTabNavigationData = DUtils.getNavigationHandledData(mApplication);
                                if(mNewTabNavigationData!=null) {
                                    mRootView.handleNavigatorData(mNewTabNavigationData);
                                } else {
                                    mRootView.showMessage(result.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError lets the injected handler deal with the error first,
                            // then the same stored-copy fallback runs.
                            super.onError(t);
                            NavigationData  mNewTabNavigationData = DUtils.getNavigationHandledData(mApplication);
                            if(mNewTabNavigationData!=null) {
                                mRootView.handleNavigatorData(mNewTabNavigationData);
                            } else {
                                mRootView.showMessage(mApplication.getResources().getString(R.string.net_error));
                            }

                        }
                    });
        } else {
            // Cache-first path: no request is made when a stored copy exists.
            NavigationData  mNewTabNavigationData = DUtils.getNavigationHandledData(mApplication);
            if(mNewTabNavigationData!=null) {
                mRootView.handleNavigatorData(mNewTabNavigationData);
            } else {
                NavigatorParams param = new NavigatorParams(mApplication);
                param.setStyleId(DUtils.getIndexStyleId(mApplication));
                // Same pipeline as above, but with no onError override, so transport errors reach
                // only the default ErrorHandleSubscriber handling.
                mModel.getNavigatorData(param)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 1))
                        .doOnSubscribe(disposable -> {
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                        })
                        .compose(RxUtils.bindToLifecycle(mRootView))
                        .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {

                            @Override
                            public void onNext(DBaseResult<NavigationData> result) {
                                if (result.isSuccess()) {
                                    NavigationData mNavigationHandledData = DUtils.handleNetWorkNavigations(mApplication, result.getData());
                                    mRootView.handleNavigatorData(mNavigationHandledData);
                                    DUtils.setNavigationHandledData(mApplication, mNavigationHandledData);
                                } else {
                                    mRootView.showMessage(result.getMessage());
                                }
                            }
                        });
            }
        }
    }


}
