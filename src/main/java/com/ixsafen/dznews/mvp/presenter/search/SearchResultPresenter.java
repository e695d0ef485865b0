/*
 * Runs a keyword search for one page of news results and hands the list or the server message to
 * the view. doSearch builds a SearchParam from the application, keyword and page number, fetches
 * on an IO thread and delivers on the main thread. It passes the stream through
 * RxUtils.bindToLifecycle with the view. The loading indicator is hidden in doFinally whatever the
 * outcome; this class never shows it.
 */
package com.ixsafen.dznews.mvp.presenter.search;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.search.SearchResultContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.search.SearchParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SearchResultPresenter(SearchResultContract.Model model, SearchResultContract.View rootView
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

    public void doSearch(String keyWord,int pageNO){
        // Retries up to two times, one second apart, so onError runs only after the third attempt
        // fails.
        mModel.doSearch(new SearchParam(mApplication).key(keyWord).pageNo(pageNO))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal, so the indicator is hidden
                    // even when the search fails.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<ArrayList<SimpleNews>>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<ArrayList<SimpleNews>> result) {
                        // An unsuccessful result shows the server's message instead of the list;
                        // the view receives result.getData() as it stands.
                        if(result.isSuccess()){
                            mRootView.showSerachResults(result.getData());
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so mErrorHandler never sees search
                        // failures; the view only receives a null message.
                        mRootView.showMessage(null);
                    }
                });
    }
}
