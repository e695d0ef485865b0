/*
 * Drives the live detail screen by subscribing to the four requests of the detail model and
 * turning each response into a call on the view. Every chain has one shape: the request runs on
 * the io scheduler, and a failed request is retried. Results are observed on the Android main
 * thread, the chain is composed with RxUtils.bindToLifecycle for the view, and an
 * ErrorHandleSubscriber built on mErrorHandler receives the outcome. A response whose isSuccess()
 * is false counts as a rejection, and every method except the report list shows the server's
 * errMsg for it.
 */
package com.dravator.live.presenter;

import android.app.Application;

import com.dravator.live.R;
import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.util.RxUtils;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class NoahLiveDetailPresenter extends BasePresenter<NoahLiveDetailContract.Model, NoahLiveDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public NoahLiveDetailPresenter(NoahLiveDetailContract.Model model, NoahLiveDetailContract.View rootView, RxErrorHandler errorHandler, Application application, AppManager appManager) {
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
     * 获取文字新闻直播列表
     *
     * @param id   直播ID
     * @param page 页码
     */
    public void getReportList(long id, int page) {
        // The first subscribeOn, nearest the source, places the request on the io scheduler. The
        // later main-thread subscribeOn only affects the empty doOnSubscribe. RetryWithDelay(2, 1)
        // resubscribes after a failure up to two times with a one-second delay, so an error
        // arrives only after the third attempt fails.
        mModel.getReportList(id, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>>>(mErrorHandler) {
                    // Overriding onError without calling super keeps the failure from reaching
                    // mErrorHandler and from the view. Only the doFinally hideLoading still runs.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>> reportList) {
                        // A response with isSuccess() false is dropped without a message, so the
                        // view keeps the list it already shows.
                        if (reportList.isSuccess()) {
                            mRootView.showReportList(reportList.getData());
                        }
                    }
                });
    }


    /**
     * 获取直播详情
     *
     * @param id    直播ID
     * @param upNum 文字消息更新的编号
     */
    public void getLiveDetail(long id, int upNum) {
        // upNum is forwarded to the model unchanged. The chain has the same threading and retry as
        // getReportList, but both kinds of failure are reported through showNetErr.
        mModel.getLiveDetail(id, upNum)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse<NoahLiveEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Runs only after the retries are used up. It shows a localized network
                        // error string rather than the exception's text, and because super is not
                        // called, mErrorHandler never sees the error.
                        mRootView.showNetErr(mApplication.getString(R.string.noah_live_net_error));
                    }

                    @Override
                    public void onNext(NoahLiveBaseResponse<NoahLiveEntity> noahLiveBaseResponse) {
                        if (noahLiveBaseResponse.isSuccess()) {
                            mRootView.showLiveDetailInfo(noahLiveBaseResponse.getData());
                        } else {
                            // The server's errMsg goes to showNetErr, so transport failures and
                            // rejected requests reach the same view method.
                            mRootView.showNetErr(noahLiveBaseResponse.getErrMsg());
                        }
                    }
                });
    }

    /**
     * 添加评论
     */
    public void addComment(long liveId, long reportId, String content, String reviewer, String userId) {
        // No onError override here, so transport failures left after the retries go to the default
        // handling of mErrorHandler.
        mModel.addComment(liveId, reportId, content, reviewer, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the send button is
                    // re-enabled in every outcome of the request.
                    mRootView.setEnableSendButton();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(NoahLiveBaseResponse response) {
                        if (response.isSuccess()) {
                            // Success is signalled with an empty string argument; no server text
                            // is passed to the view.
                            mRootView.operateAddCommentSuccess("");
                        } else {
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }
                });
    }

    /**
     * 添加赞
     */
    public void addLike(long reportId, String reviewer, String userId) {
        // Same chain as addComment, but nothing is reset in doFinally. Failures left after the
        // retries go to mErrorHandler because onError is not overridden.
        mModel.addLike(reportId, reviewer, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<NoahLiveBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(NoahLiveBaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.operateAddLikeSuccess("");
                        } else {
                            // A rejected like surfaces the server's errMsg through the generic
                            // showMessage rather than showNetErr.
                            mRootView.showMessage(response.getErrMsg());
                        }
                    }
                });
    }


}
