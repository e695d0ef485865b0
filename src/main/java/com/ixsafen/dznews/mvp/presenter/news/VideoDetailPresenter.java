/*
 * Presenter for the video detail screen. getVideoDetail turns the news id into a VideoDetailParam
 * and fetches the detail through the model on an io thread, retrying on failure. It then hands the
 * outcome to the view on the main thread. Success goes to handleVideoDetailRet, an unsuccessful
 * result shows the server message, and a thrown error reaches mErrorHandler before the view gets a
 * null message. The injected fields are cleared in onDestroy, so the request must be made while
 * the presenter is alive.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.VideoDetailParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 视频详情
 * <p>
 * ================================================
 */

@FragmentScope
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.Model, VideoDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public VideoDetailPresenter(VideoDetailContract.Model model, VideoDetailContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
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

    public void getVideoDetail(long newsId) {
        // contentId takes the id as text, so newsId is converted with String.valueOf; for example
        // 1024 becomes "1024". The model call runs on io, and RetryWithDelay(2, 1) permits up to
        // two retries one second apart.
        mModel.getVideoDetail(new VideoDetailParam(mApplication).contentId(String.valueOf(newsId))).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // Whatever the outcome, including disposal, the loading indicator is hidden once the
            // stream ends.
            mRootView.hideLoading();
        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<DBaseResult<VideoDetailEntity>>(mErrorHandler) {
            @Override
            public void onNext(DBaseResult<VideoDetailEntity> result) {
                if (result.isSuccess()) {
                    mRootView.handleVideoDetailRet(result.getData());
                } else {
                    mRootView.showMessage(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // super passes the throwable to mErrorHandler before the view is shown a null
                // message.
                super.onError(t);
                mRootView.showMessage(null);
            }
        });
    }

}
