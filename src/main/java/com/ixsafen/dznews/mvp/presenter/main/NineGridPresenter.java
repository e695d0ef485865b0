/*
 * Loads data for a nine-grid home screen: index page content for a module and page, and the
 * navigation tabs. Both requests are built from the Application and the index style id from
 * DUtils. Each runs on an io thread with up to two retries one second apart and delivers its
 * result to the view on the main thread. Processed navigation data is cached through DUtils: the
 * cached copy is shown first and used again whenever the network call fails. The view can
 * therefore receive handleNavigatorData twice for one request.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NineGridPresenter extends BasePresenter<NineGridContract.Model, NineGridContract.View> {
    /**
     * Given to each ErrorHandleSubscriber so that failures reach the shared handler. It is cleared
     * in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public NineGridPresenter(NineGridContract.Model model, NineGridContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first and the references are then dropped. A request started
        // after this point would read null fields.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取首页数据
     *
     * @param id
     */
    public void getIndexPageData(long id, int pageNum) {
        // The params carry the module id, the page number as passed in, and the style id stored
        // for the index screen.
        NewsHomePageParams newsHomePageParam = new NewsHomePageParams(mApplication);
        newsHomePageParam.setModilarId(id);
        newsHomePageParam.setPageNo(pageNum);
        newsHomePageParam.setStyleId(DUtils.getIndexStyleId(mApplication));
        // The first subscribeOn puts the request on an io thread, and the second only moves the
        // empty doOnSubscribe hook to the main thread. RetryWithDelay(2, 1) resubscribes up to
        // twice, one second apart, before an error reaches the subscriber.
        mModel.getIndexPageData(newsHomePageParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<IndexPageData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<IndexPageData> indexPageDataDBaseResult) {
                        // An unsuccessful result is not treated as an error: its server message is
                        // shown and no data reaches the view.
                        if (indexPageDataDBaseResult.isSuccess()) {
                            mRootView.handleIndexPageData(indexPageDataDBaseResult.getData());
                        } else {
                            mRootView.showMessage(indexPageDataDBaseResult.getMessage());
                        }
                    }
                });
    }


    public void getNavigatorData() {
        // The cached, already processed navigation is shown at once, so tabs appear before the
        // network answers.
        NavigationData mNewTabNavigationData=DUtils.getNavigationHandledData(mApplication);
        if (mNewTabNavigationData!=null){
            mRootView.handleNavigatorData(mNewTabNavigationData);
        }
        NavigatorParams param = new NavigatorParams(mApplication);
        param.setStyleId(DUtils.getIndexStyleId(mApplication));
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
                    public void onNext(DBaseResult<NavigationData> _NewTabNavigationDBaseResult) {
                        if (_NewTabNavigationDBaseResult.isSuccess()) {
                            // The raw network tabs are processed by DUtils and saved as the new
                            // cache before they are displayed. The next call's early display then
                            // uses them.
                            NavigationData mNavigationHandledData=DUtils.handleNetWorkNavigations(mApplication,_NewTabNavigationDBaseResult.getData());
                            DUtils.setNavigationHandledData(mApplication,mNavigationHandledData);
                            mRootView.handleNavigatorData(mNavigationHandledData);
                        } else {
                            // On an unsuccessful result the cache is preferred. The server message
                            // is shown only when nothing is cached.
                            NavigationData mNewTabNavigationData=DUtils.getNavigationHandledData(mApplication);
                            if (mNewTabNavigationData!=null){
                                mRootView.handleNavigatorData(mNewTabNavigationData);
                            }else {
                                mRootView.showMessage(_NewTabNavigationDBaseResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the error handler. The fallback
                        // then shows the cache or the generic network error string.
                        super.onError(t);
                        NavigationData mNewTabNavigationData=DUtils.getNavigationHandledData(mApplication);
                        if (mNewTabNavigationData!=null){
                            mRootView.handleNavigatorData(mNewTabNavigationData);
                        }else {
                            mRootView.showMessage(mApplication.getResources().getString(R.string.net_error));
                        }
                    }
                });
    }

}
