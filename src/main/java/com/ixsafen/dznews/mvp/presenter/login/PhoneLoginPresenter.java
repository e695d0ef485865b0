/*
 * Runs the login screen's requests: account and password login, fetching user info, and a
 * registration keyed by account type and openId. Each request builds its params from the
 * Application and uses the same Rx chain: model call on io, retried on error, results on the main
 * thread, and bound to the view's lifecycle. Stream errors go to the injected RxErrorHandler
 * through ErrorHandleSubscriber. Login reports to the view on both success and failure, while
 * registration reports only when it succeeds. onDestroy nulls the handler and Application that
 * every request reads.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.Model, PhoneLoginContract.View> {

    /**
     * Given to every ErrorHandleSubscriber in this class, so errors left after retries go to one
     * handler; nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Source of context for every request-param object; nulled in onDestroy.
     */
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Injected by Dagger; model and view go to BasePresenter, which exposes them as mModel and
     * mRootView.
     */
    @Inject
    public PhoneLoginPresenter(PhoneLoginContract.Model model, PhoneLoginContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the presenter clears its fields; no request should start
        // after this, because params and subscribers would be built from null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 登录
     */
    public void login(String account, String password, int accountType, String openId) {
        // Passes accountType and openId through unchanged with the account and password. The later
        // subscribeOn(mainThread) only affects where doOnSubscribe runs; the model call stays on
        // io.
        mModel.login(new PhoneLoginParam(mApplication).account(account).password(password).accountType(accountType).openId(openId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LoginData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<LoginData> loginResult) {
                        // On success the user-info refresh event is posted before the view is
                        // given the LoginData, and this is the only path that posts it.
                        if (loginResult != null && loginResult.isSuccess()) {
                            UserInfoPresenter.postEventToRefreshUserInfo();
                            mRootView.handleLoginSuccess(loginResult.getData());
                            mRootView.showMessage("登录成功");
                        } else {
                            // A failed login also calls handleLoginSuccess, but with null, so the
                            // view must treat null LoginData as a failed login. The message falls
                            // back to "登录失败" when the result is null or has no text.
                            mRootView.handleLoginSuccess(null);
                            mRootView.showMessage(loginResult == null || TextUtils.isEmpty(loginResult.getMessage()) ? "登录失败" : loginResult.getMessage());
                        }
                    }

                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Sends only the common params built from the Application.
        mModel.getUserInfo(new DBaseCommParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DUser> user) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 快捷登录注册
     */
    public void register(String userName, int accountType, String openId) {
        // Only userName, accountType and openId carry values; mobile, password and captcha are
        // sent as empty strings.
        mModel.register(new RegisterParam(mApplication).userName(userName).mobile("").password("").captcha("").accountType(accountType).openId(openId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult<LoginData>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<LoginData> ret) {
                        // A null result returns without notifying the view.
                        if (ret == null) {
                            return;
                        }

                        // Either a success flag or a Status equal to the string "-10" calls
                        // handleRegisterSuccess, and any other status gives no feedback. Putting
                        // the literal first keeps a null Status from throwing.
                        if (ret.isSuccess() || "-10".equals(ret.Status)) {
                            mRootView.handleRegisterSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
