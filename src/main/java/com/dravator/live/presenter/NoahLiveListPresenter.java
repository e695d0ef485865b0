/*
 * Loads pages of the company's live broadcasts for a fragment-scoped list screen and hands them to
 * the view. getNoahSenseLiveList subscribes to the list model's request with the io scheduler for
 * the work, a retry on failure, main-thread delivery and RxUtils.bindToLifecycle for the view. It
 * hides the loading state however the request ends. Server rejections and transport failures both
 * become showMessage calls on the view.
 */
package com.dravator.live.presenter;

import android.app.Application;

import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.util.RxUtils;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NoahLiveListPresenter extends BasePresenter<NoahLiveListContract.Model, NoahLiveListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public NoahLiveListPresenter(NoahLiveListContract.Model model, NoahLiveListContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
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
     * 获取直播列表
     *
     * @param page 页码
     */
    public void getNoahSenseLiveList(int page) {
        // RetryWithDelay(2, 1) retries a failed request up to two times with a one-second wait.
        // The earlier subscribeOn to io places the network work; the later main-thread subscribeOn
        // only applies to the empty doOnSubscribe.
        mModel.getNoahSenseLiveList(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, error or disposal, so the loading indicator is
                    // hidden in every outcome.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse<ArrayList<NoahLiveEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors skip mErrorHandler because super is not called. showMessage
                        // receives null here, so the view's showMessage has to accept a null
                        // message.
                        mRootView.showMessage(null);
                    }

                    @Override
                    public void onNext(NoahLiveBaseResponse<ArrayList<NoahLiveEntity>> noahLiveEntityList) {
                        if (noahLiveEntityList.isSuccess()) {
                            mRootView.showNoahSenseLiveList(noahLiveEntityList.getData());
                        } else {
                            // A rejected request shows the server's errMsg and leaves the current
                            // list untouched.
                            mRootView.showMessage(noahLiveEntityList.getErrMsg());
                        }
                    }
                });
    }
}
