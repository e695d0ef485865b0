/*
 * Turns a column id and a page number into one content-list request and routes the outcome to the
 * view: the page data on success, the server's message on a failed reply, and the network error
 * text once the retries run out. The application Context builds each param and resolves the error
 * string; onDestroy clears it together with the other held references.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Backs the flat list behind a block's "more": pages of one column from GetContentListBase.
 */
@FragmentScope
public class BlockTopMoreListPresenter extends BasePresenter<BlockTopMoreListContract.Model, BlockTopMoreListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public BlockTopMoreListPresenter(BlockTopMoreListContract.Model model, BlockTopMoreListContract.View rootView,
                                     RxErrorHandler handler, Application application, AppManager appManager) {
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

    /**
     * Loads page pageNo of column id. A failed request is retried up to 2 more times, 1 second
     * apart, before the view is shown the network error.
     */
    public void getNewsListBase(long id, int pageNo) {
        // Example: getNewsListBase(7, 2) asks for page 2 of column 7, and pageNo is sent as given
        // with no range check. The empty doOnSubscribe shows nothing at the start, yet doFinally
        // still calls hideLoading once the page has arrived, the request has failed or it was
        // disposed.
        mModel.getNewsListBase(new NewsListParam(mApplication).modilarId(id).pageNo(pageNo))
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
                    public void onError(Throwable e) {
                        // Whatever page was asked for, a network failure sends the view to
                        // showNoData with the network error text.
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<NewsListData> result) {
                        // A failed reply's own message goes to showNoData; on success the
                        // NewsListData is handed on unchanged, whatever it holds.
                        if (result.isSuccess()) {
                            mRootView.handleNewsListBaseData(result.getData());
                        } else {
                            mRootView.showNoData(result.getMessage());
                        }
                    }
                });
    }
}
