/*
 * Loads the detail of one live item for a fragment-scoped view. getLiveDetail builds a request
 * parameter from the news id and date, passes it to the model, and hands the single reply back to
 * the view on the main thread. The view receives either the data or a message. Errors that end the
 * chain go to the injected RxErrorHandler. onDestroy clears the application and handler, so
 * requests must be started before teardown.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.LiveDetailParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class LiveDetailPresenter extends BasePresenter<LiveDetailContract.Model,LiveDetailContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;


    @Inject
    public LiveDetailPresenter(LiveDetailContract.Model model, LiveDetailContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; only then are the injected references dropped, so the
        // presenter keeps none of them once the view is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getLiveDetail(long newsId,String date){
        // The request is subscribed on the io scheduler and retried up to two times, one second
        // apart. observeOn delivers the reply on the main thread, where the view may be touched.
        // doFinally hides the loading indicator whether the request succeeds, fails or is
        // disposed. The lifecycle binding disposes the request when the view's lifecycle ends.
        mModel.getLiveDetail(new LiveDetailParam(mApplication).contentId(newsId).date(date))
                .subscribeOn(Schedulers.io())
                //设置网络超时重试操作
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(disposable -> {})
                //切换到UI线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->mRootView.hideLoading())
                //RxLifecycle
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LiveDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<LiveDetailEntity> result) {
                        // Data reaches the view only when the reply exists, is marked successful
                        // and carries data. For example, a successful reply with null data falls
                        // to the else branch and shows the reply's message.
                        if(null != result && result.isSuccess() &&  (null != result.getData())){
                            mRootView.handleLiveDetail(result.getData());
                        }else{
                            if(null != result){
                                mRootView.showMessage(result.getMessage());
                            }else{
                                // With no reply there is no message, so null is passed.
                                mRootView.showMessage(null);
                            }

                        }
                    }
                });
    }

}
