/*
 * Loads the hot search words and shows either the list or the server's message on the view.
 * getSearchHotWords builds the request from the application, runs it on an IO thread and retries
 * on failure. It delivers the result on the main thread and passes the stream through
 * RxUtils.bindToLifecycle with the view. onDestroy clears the handler and application, so
 * getSearchHotWords must not be called after it.
 */
package com.ixsafen.dznews.mvp.presenter.search;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView
        , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
    public void getSearchHotWords(){
        // The request runs on io, because the first subscribeOn wins for the source; mainThread
        // only moves the empty doOnSubscribe. Up to two retries, one second apart, happen before
        // any error is reported.
        mModel.getHotwords(new DBaseCommParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<String>> result) {
                        // A response that arrives but is not successful shows the server's own
                        // message instead of the list.
                        if(result.isSuccess()){
                            mRootView.showHotWordList(result.getData());
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the throwable to the shared error handler first. The view
                        // is then given a null message, which its showMessage must accept.
                        super.onError(t);
                        mRootView.showMessage(null);
                    }
                });
    }

}
