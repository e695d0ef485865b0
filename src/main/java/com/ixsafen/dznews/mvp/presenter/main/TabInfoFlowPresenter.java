/*
 * Fills the navigation tabs of a fragment-scoped view using cache-then-network. getNavigatorData
 * first shows any navigation data stored through DUtils. It then always asks the model for fresh
 * data on the io scheduler, with RetryWithDelay(2, 1), and handles the answer on the main thread.
 * A successful answer is processed, shown and written back to the cache. An unsuccessful answer or
 * an error falls back to the cache, and a message is shown only when the cache is empty. The view
 * can therefore receive handleNavigatorData twice in one call.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TabInfoFlowPresenter extends BasePresenter<TabInfoFlowContract.Model, TabInfoFlowContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TabInfoFlowPresenter(TabInfoFlowContract.Model model, TabInfoFlowContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After the base cleanup the injected references are released, so getNavigatorData must
        // not be called once the presenter is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getNavigatorData() {
        NavigationData mNewTabNavigationData = DUtils.getNavigationHandledData(mApplication);
        // Cached data is shown right away so the tabs appear before the request returns; the
        // network call below runs in either case.
        if (mNewTabNavigationData != null) {
            mRootView.handleNavigatorData(mNewTabNavigationData);
        }
        NavigatorParams param = new NavigatorParams(mApplication);
        // The stored index style id is sent along with the common parameters built from the
        // Application.
        param.setStyleId(DUtils.getIndexStyleId(mApplication));
        mModel.getNavigatorData(param)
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
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NavigationData>>(mErrorHandler) {


                    @Override
                    public void onNext(DBaseResult<NavigationData> result) {

                        if (result.isSuccess()) {
                            // The raw network data is processed by DUtils before use, and the
                            // processed form is what gets shown and cached, so later cache reads
                            // return the same shape.
                            NavigationData mNavigationHandledData = DUtils.handleNetWorkNavigations(mApplication, result.getData());
                            mRootView.handleNavigatorData(mNavigationHandledData);
                            // The cache is written only on this success branch, so an unsuccessful
                            // answer or an error never overwrites previously stored tabs.
                            DUtils.setNavigationHandledData(mApplication, mNavigationHandledData);
                        } else {
                            // Example: with tabs cached from an earlier start, an unsuccessful
                            // answer shows them again, a second time in this call. On a first
                            // start with no cache, the result's message is shown instead.
                            NavigationData mNavigationHandledData = DUtils.getNavigationHandledData(mApplication);
                            if (mNavigationHandledData != null) {
                                mRootView.handleNavigatorData(mNavigationHandledData);
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to mErrorHandler first. The cache fallback then
                        // mirrors the unsuccessful-answer branch, but uses the net_error string as
                        // its message.
                        super.onError(t);
                        NavigationData mNavigationHandledData = DUtils.getNavigationHandledData(mApplication);
                        if (mNavigationHandledData != null) {
                            mRootView.handleNavigatorData(mNavigationHandledData);
                        } else {
                            mRootView.showMessage(mApplication.getResources().getString(R.string.net_error));
                        }
                    }
                });
    }
}
