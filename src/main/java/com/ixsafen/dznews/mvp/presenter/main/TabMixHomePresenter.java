/*
 * Drives a fragment-scoped home view that shows navigation tabs and pages of home news.
 * getNavigatorData either serves the navigation from the DUtils cache or fetches it from the
 * model, depending on its flag and on whether a cache exists. getHomeNewsData requests one page of
 * news for a given id. Both network paths run the model call on the io scheduler with
 * RetryWithDelay(2, 1) and hand results to mRootView on the main thread. Navigation failures fall
 * back to the cache before a message is shown, while news failures turn into a no-data state. Both
 * methods read fields cleared in onDestroy, so calls must stop after destroy.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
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
public class TabMixHomePresenter extends BasePresenter<TabMixHomeContract.Model, TabMixHomeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TabMixHomePresenter(TabMixHomeContract.Model model, TabMixHomeContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the references are dropped. Later calls to either request
        // method would then be working with a null Application.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * With getCache true, the cache is read when there is one. With false, or with nothing
     * cached yet (a first start), the network is used.
     */
    public void getNavigatorData(boolean getCache) {
        // The network is skipped only when getCache is true and a cache exists. Example: getCache
        // true on a first start finds null and fetches. getCache false fetches even if a cache
        // exists, and a successful answer replaces that cache.
        if (getCache && DUtils.getNavigationHandledData(mApplication) != null) {
            NavigationData mNewTabNavigationData = DUtils.getNavigationHandledData(mApplication);
            // The cache is read a second time here, and that read has its own null check, so the
            // view never receives null from this branch.
            if (mNewTabNavigationData != null) {
                mRootView.handleNavigatorData(mNewTabNavigationData);
            }
        } else {
            NavigatorParams param = new NavigatorParams(mApplication);
            // The request combines the common Application-based parameters with the stored index
            // style id.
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
                                // Here the processed data is cached before it is shown, so the
                                // stored copy is already current when the view reacts to it.
                                NavigationData mNavigationHandledData = DUtils.handleNetWorkNavigations(mApplication, result.getData());
                                DUtils.setNavigationHandledData(mApplication, mNavigationHandledData);
                                mRootView.handleNavigatorData(mNavigationHandledData);
                            } else {
                                // An unsuccessful answer leaves the existing cache untouched and
                                // reuses it; the result's message appears only when nothing is
                                // cached at all.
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
                            // super reports the error through mErrorHandler. As in onNext, cached
                            // tabs are then preferred over showing the net_error message.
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

    /**
     * Builds the request from the common Application-based parameters plus id via setModilarId,
     * the page number mPage and the stored index style id. The caller chooses which page to ask
     * for.
     */
    public void getHomeNewsData(long id, int mPage) {
        NewsHomePageParams pageParams = new NewsHomePageParams(mApplication);
        pageParams.setModilarId(id);
        pageParams.setPageNo(mPage);
        pageParams.setStyleId(DUtils.getIndexStyleId(mApplication));
        mModel.getHomeNewsData(pageParams)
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
                .subscribe(new ErrorHandleSubscriber<DBaseResult<IndexPageData>>(mErrorHandler) {


                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<IndexPageData> result) {

                        // A successful page is handed to handleHomeNewsData whole; an unsuccessful
                        // one shows the result's message in the no-data state instead.
                        if (result.isSuccess()) {
                            //deal with entity
                            mRootView.handleHomeNewsData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }
}
