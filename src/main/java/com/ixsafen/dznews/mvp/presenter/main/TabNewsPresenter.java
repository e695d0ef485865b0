/*
 * Loads the navigation data and the carousel news list for the news tab and hands each result to
 * the view. getNavigatorData first shows any navigation data saved through DUtils. It then
 * requests fresh data from the model. A successful reply is processed by DUtils, shown and saved
 * back, while a refused reply or an error falls back to the saved copy. getModilarNavigatorData
 * requests carousel news for one id and reports failures through showNoData. Both requests run on
 * the io scheduler, retry up to twice one second apart, and deliver results on the main thread.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.ModilarNavigatorParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TabNewsPresenter extends BasePresenter<TabNewsContract.Model, TabNewsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TabNewsPresenter(TabNewsContract.Model model, TabNewsContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown so the presenter stops holding them. Both load
        // methods read mApplication and mErrorHandler, so neither may be called after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getNavigatorData() {
        // Saved data is shown before the request so the tab is usable at once. If the request also
        // succeeds, the view receives handleNavigatorData a second time with the fresh data.
        NavigationData mNewTabNavigationData=DUtils.getNavigationHandledData(mApplication);
        if(null!=mNewTabNavigationData){
            mRootView.handleNavigatorData(mNewTabNavigationData);
        }
        NavigatorParams param=new NavigatorParams(mApplication);
        // The style id read from DUtils goes into the request alongside whatever NavigatorParams
        // builds from the application.
        param.setStyleId(DUtils.getIndexStyleId(mApplication));
        // The upstream-most subscribeOn(io) decides where the request runs, and the later
        // subscribeOn(mainThread) only affects the doOnSubscribe stage. RetryWithDelay(2, 1)
        // resubscribes up to two times, one second apart, so a failing request is tried at most
        // three times before onError.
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
                        // isSuccess separates a refusal reported in the reply from a transport
                        // failure, which arrives in onError instead.
                        if(result.isSuccess()){
                            NavigationData mNavigationHandledData= DUtils.handleNetWorkNavigations(mApplication,result.getData());
                            mRootView.handleNavigatorData(mNavigationHandledData);
                            // Saving after display means the next call starts by showing this
                            // processed copy.
                            DUtils.setNavigationHandledData(mApplication,mNavigationHandledData);
                        }else{
                            // Example: with a saved copy and a refused reply, the view gets that
                            // same copy twice, once before the request and once here. With no
                            // saved copy it gets only the server's message.
                            NavigationData mNewTabNavigationData=DUtils.getNavigationHandledData(mApplication);
                            if(null!=mNewTabNavigationData){
                                mRootView.handleNavigatorData(mNewTabNavigationData);
                            }else{
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler before the
                        // saved-copy fallback runs.
                        super.onError(t);
                        NavigationData mNewTabNavigationData=DUtils.getNavigationHandledData(mApplication);
                        if(null!=mNewTabNavigationData){
                            mRootView.handleNavigatorData(mNewTabNavigationData);
                        }else{
                            mRootView.showMessage(mApplication.getResources().getString(R.string.net_error));
                        }

                    }
                });
    }

    public void getModilarNavigatorData(long modilarId){
        // ModilarNavigatorParams carries the given id plus whatever it derives from the
        // application.
        ModilarNavigatorParams param=new ModilarNavigatorParams(mApplication);
        param.setModilarId(modilarId);
        mModel.getModilarNavigatorData(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<CarouselNews>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Not calling super.onError means this error is not passed to the
                        // RxErrorHandler, so only the view learns of it, as an empty state.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<CarouselNews>> result) {
                        if(result.isSuccess()){
                           // The whole result, not just its data, is handed to the view.
                           mRootView.handleModilarNavigatorData(result);
                        }else{
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }
}
