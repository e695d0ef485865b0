/*
 * Handles logging out and reporting a news share for one fragment-scoped settings view. Both
 * methods build a parameter from the shared Application, send it through the SettingContract model
 * on the io scheduler with up to two delayed retries, and observe the result on the main thread. A
 * successful logout tells the view, shows a message and asks UserInfoPresenter to refresh user
 * info; the share report's response is not used.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    /**
     * Given to each ErrorHandleSubscriber; neither request bypasses it on error.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;


    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after the base teardown, so calling loginOut or
        // forwardNews later would build parameters from a null Application.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // The request runs on io because the subscribeOn nearest the source decides it; doFinally
        // is empty, so no loading state changes here.
        mModel.loginOut(new DBaseCommParam(mApplication)).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult ret) {
                        // On success the view first handles the logout, then shows the message,
                        // then the refresh event is posted; the message falls back to the fixed
                        // success text when the server sends none.
                        if (ret != null && ret.isSuccess()) {
                            mRootView.handleLoginOutSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(ret.getMessage()) ? "操作成功" : ret.getMessage());
                            UserInfoPresenter.postEventToRefreshUserInfo();
                        } else {
                            // A null result is handled here too and shows the fixed failure text,
                            // as does an unsuccessful result with an empty server message.
                            mRootView.showMessage(ret == null || TextUtils.isEmpty(ret.getMessage()) ? "操作失败" : ret.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, so errors left after the retries
                        // reach the RxErrorHandler.
                        super.onError(t);
                    }
                });

    }

    /**
     * Sends the news id as contentId and plat as channel in a ForwardParam; onNext does nothing,
     * so the caller gets no feedback and failures only reach the default error handling.
     */
    public void forwardNews(long newsId, int plat) {
        ForwardParam forwardParam = new ForwardParam(mApplication);
        forwardParam.setContentId(newsId);
        forwardParam.setChannel(plat);
        mModel.forwardNews(forwardParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult result) {

                    }
                });


    }

}
