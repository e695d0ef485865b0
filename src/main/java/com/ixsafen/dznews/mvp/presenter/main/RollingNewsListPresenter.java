/*
 * Loads a paged list of short news items selected by a hot flag and passes them to the view. The
 * request runs on an io thread with up to two retries one second apart. Results arrive on the main
 * thread, and the loading indicator is hidden when the stream ends, whatever the outcome. Network
 * failures and unsuccessful server results both end in showNoData with a message.
 */
package com.ixsafen.dznews.mvp.presenter.main;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.HotContentParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class RollingNewsListPresenter extends BasePresenter<RollingNewsListContract.Model, RollingNewsListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public RollingNewsListPresenter(RollingNewsListContract.Model model, RollingNewsListContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;

    }

    public void getContentByIsHot(String isHot,int mPage){
        // isHot and mPage go straight into the parameter object along with the Application.
        // Neither value is checked here.
        HotContentParam param=new HotContentParam(mApplication, isHot, mPage);
        // doFinally sits downstream of retryWhen, so hideLoading runs once, after retries are used
        // up, on completion, error or disposal. The second subscribeOn only affects the empty
        // doOnSubscribe hook.
        mModel.getContentByIsHot(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<List<SimpleNews>>>(mErrorHandler) {
                    // Overrides onError without calling super, so the throwable never reaches
                    // mErrorHandler. The view shows the network error text as its empty state
                    // instead.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(mApplication.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(DBaseResult<List<SimpleNews>> modilarListDataDBaseResult) {
                        // A successful result hands the list to the view. Otherwise the server's
                        // message becomes the empty-state text.
                        if (modilarListDataDBaseResult.isSuccess()) {
                            mRootView.handleContentData(modilarListDataDBaseResult.getData());
                        } else {
                            mRootView.showNoData(modilarListDataDBaseResult.getMessage());
                        }
                    }
                });
    }

}
