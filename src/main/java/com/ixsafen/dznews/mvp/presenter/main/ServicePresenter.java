/*
 * Fetches the list data of a service module by id and hands it to the view. The request is built
 * from a ModilarListParam carrying the module id. It runs on an io thread with up to two retries
 * one second apart and is observed on the main thread. The loading indicator is hidden when the
 * stream finishes. Unsuccessful results and thrown errors both end in showNoData; thrown errors
 * reach the error handler first.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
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
public class ServicePresenter extends BasePresenter<ServiceContract.Model, ServiceContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ServicePresenter(ServiceContract.Model model, ServiceContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取服务数据
     *
     * @param modilarId
     */
    public void getServiceData(long modilarId) {
        // The param is built fluently: modilarId sets the id on the ModilarListParam, and the
        // result is passed to the model. The second subscribeOn only moves the empty doOnSubscribe
        // hook to the main thread.
        mModel.getServiceListData(new ModilarListParam(mApplication)
                .modilarId(modilarId))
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
                    public void onNext(DBaseResult<ModilarListData> modilarListDataDBaseResult) {
                        // On success the module data goes to handleServiceDatas. Otherwise the
                        // server message becomes the empty-state text.
                        if (modilarListDataDBaseResult.isSuccess()) {
                            mRootView.handleServiceDatas(modilarListDataDBaseResult.getData());
                        } else {
                            mRootView.showNoData(modilarListDataDBaseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to mErrorHandler. The empty state then
                        // shows the network error string.
                        super.onError(t);
                        mRootView.showNoData(mApplication.getResources().getString(R.string.net_error));
                    }
                });
    }

}
