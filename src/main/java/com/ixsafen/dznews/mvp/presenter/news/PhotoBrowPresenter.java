/*
 * Loads a picture set for a fragment-scoped view and reports forwards of it. getPictureDetail
 * sends the news id as a string and passes the reply's data to handlePictureRet. forwardNews sends
 * the id with a platform code and ignores the reply. Both requests run on the io scheduler, retry
 * on failure, deliver on the main thread and are disposed with the view's lifecycle. Errors go to
 * the injected RxErrorHandler.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PictureDetailParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class PhotoBrowPresenter extends BasePresenter<PhotoBrowContract.Model,PhotoBrowContract.View> {

    private RxErrorHandler mErrorHandler;
    /**
     * Used to build PictureDetailParam and ForwardParam. onDestroy clears it, so requests must
     * start before teardown.
     */
    private Application mApplication;
    private AppManager mAppManager;


    @Inject
    public PhotoBrowPresenter(PhotoBrowContract.Model model, PhotoBrowContract.View rootView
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
        // Base teardown runs before the references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getPictureDetail(long newsId) {
        // RetryWithDelay(2,1) allows up to two retries, one second apart, before the error reaches
        // the handler.
        mModel.getPictureDetail(new PictureDetailParam(mApplication).contentId(String.valueOf(newsId)))
                .subscribeOn(Schedulers.io())
                //设置网络超时重试操作
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(disposable -> {})
                //切换到UI线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                //RxLifecycle
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<PictureDetailData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<PictureDetailData> result) {
                        // Only success is checked here. The data is passed on even if it is null,
                        // and an unsuccessful reply shows nothing to the user.
                        if(null != result && result.isSuccess()){
                            mRootView.handlePictureRet(result.getData());
                        }
                    }
                });
    }

    public void forwardNews(long newsId,int plat){
        // Built through the one-argument constructor and setters, with plat stored as the channel.
        ForwardParam forwardParam = new ForwardParam(mApplication);
        forwardParam.setContentId(newsId);
        forwardParam.setChannel(plat);
        mModel.forwardNews(forwardParam)
                .subscribeOn(Schedulers.io())
                //设置网络超时重试操作
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(disposable -> {})
                //切换到UI线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{})
                //RxLifecycle
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    // The reply carries nothing the view needs, so it is ignored; errors still go
                    // to the handler.
                    @Override
                    public void onNext(DBaseResult result) {
                    }
                });
    }

}
