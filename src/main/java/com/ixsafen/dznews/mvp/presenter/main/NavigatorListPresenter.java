/*
 * Loads three kinds of paged news content for a fragment's view and passes each result to its own
 * view callback. The three kinds are a module's index page, a module's news list, and a news list
 * tied to a position in the view. All three request methods share the same chain: the network call
 * runs on io(), errors are retried twice, results come back on the main thread, and loading is
 * hidden at the end. Each also falls back to showNoData on failure. onDestroy clears the
 * application reference that every method uses to build its params.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NavigatorListPresenter extends BasePresenter<NavigatorListContract.Model, NavigatorListContract.View> {

    /**
     * Model and view are handed to BasePresenter. The handler, application and app manager are
     * stored for the request methods.
     */
    @Inject
    public NavigatorListPresenter(NavigatorListContract.Model model, NavigatorListContract.View rootView,
                                  RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The fields are nulled after base teardown. None of the three request methods may be
        // called afterwards, since each builds its params from mApplication.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Requests the index page for module id and page pageNum. The params carry the style id that
     * DUtils derives from the application, so the index request depends on that stored setting as
     * well as on the two arguments.
     */
    public void getIndexPageData(long id, int pageNum) {

        NewsHomePageParams newsHomePageParams = new NewsHomePageParams(mApplication);
        newsHomePageParams.setModilarId(id);
        newsHomePageParams.setPageNo(pageNum);
        newsHomePageParams.setStyleId(DUtils.getIndexStyleId(mApplication));
        // Errors are retried up to two more times, one second apart, with RetryWithDelay(2, 1).
        // io() is the subscribeOn nearest the source, so the call runs there, and observeOn
        // returns results to the UI thread. doFinally hides loading on success, on final error or
        // on disposal.
        mModel.getIndexPageData(newsHomePageParams).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<IndexPageData>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // This handler does not call super.onError, so the injected RxErrorHandler
                        // is not told about the error. The view only shows the network-error
                        // string.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<IndexPageData> result) {
                        // A response whose isSuccess is false still counts as delivered and shows
                        // the server's message rather than the data.
                        if (result.isSuccess()) {
                            mRootView.handleIndexPageData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches page pageNum of the news list for module id through getContentNewsList. The param is
     * built fluently from the application, the id and the page number. The result goes to
     * handleNewsListData.
     */
    public void getNewsListContentDatas(long id, int pageNum) {

        // The chain is the same as the index request: retried twice at one-second intervals,
        // observed on the main thread, with hideLoading run by doFinally on every ending.
        mModel.getContentNewsList(new NewsListParam(mApplication)
                .modilarId(id)
                .pageNo(pageNum)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NewsListData>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Without a super.onError call, the global RxErrorHandler is skipped here
                        // as well.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<NewsListData> result) {
                        if (result.isSuccess()) {
                            mRootView.handleNewsListData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses the same getContentNewsList request as getNewsListContentDatas, with themeId passed as
     * the module id. The difference is that position is carried into the success callback, so the
     * view can tell which of its entries the returned list belongs to.
     */
    public void getSubListData(long themeId, int pageNo, int position) {
        // Lifecycle binding, retries and main-thread delivery match the other two request methods.
        mModel.getContentNewsList(new NewsListParam(mApplication).modilarId(themeId).pageNo(pageNo))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<NewsListData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<NewsListData> result) {
                        // On success the list and the caller's position go to handleSubListData.
                        // The early return skips showNoData.
                        if (result.isSuccess()) {
                            mRootView.handleSubListData(result.getData(), position);
                            return;
                        }
                        mRootView.showNoData(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is not passed to super.onError. Only the view's no-data state
                        // reports it.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Constructor-injected and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
}
