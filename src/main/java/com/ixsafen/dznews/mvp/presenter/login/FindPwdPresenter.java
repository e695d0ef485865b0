/*
 * Runs the password-recovery screen. It first asks the model to send a verification code to a
 * mobile number, then sends the number, the new password and that code to reset the password, and
 * reports each outcome to the view. Both requests use the same Rx chain: the model call runs on
 * the io scheduler, it is retried on error, results arrive on the main thread, and the
 * subscription is tied to the view's lifecycle. Errors that end the stream go to the injected
 * RxErrorHandler, while unsuccessful results that arrive in onNext become view messages. onDestroy
 * nulls the references that both request methods read when they build their params and
 * subscribers.
 */
package com.ixsafen.dznews.mvp.presenter.login;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.param.ResetPwdParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FindPwdPresenter extends BasePresenter<FindPwdContract.Model, FindPwdContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber, so a stream error that outlasts the retries is routed
     * to this handler instead of crashing the chain.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Passed to each request-param constructor, so every request is built from the Application
     * context; set to null in onDestroy.
     */
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public FindPwdPresenter(FindPwdContract.Model model, FindPwdContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the presenter drops its Application and handler
        // references; a request made after this would build its params and subscriber from null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(String mobile) {
        // Sends country code "86" and captchaType 2; RegisterPresenter's code request differs only
        // in using captchaType 1. The later subscribeOn(mainThread) only sets the thread for the
        // doOnSubscribe hook, because the subscribeOn nearest the source decides where the model
        // call runs, so that call stays on io.
        mModel.getVerifyCode(new VerificationCodeParam(mApplication).mobile(mobile).countryCode("86").captchaType(2))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<String> ret) {
                        // A null result is ignored without any message.
                        if (ret == null) {
                            return;
                        }

                        // Only a successful result gives feedback; an unsuccessful one shows
                        // nothing here.
                        if (ret.isSuccess()) {
                            mRootView.showMessage("验证码已发送");
                        }
                    }

                });
    }

    /**
     * 重置密码
     */
    public void resetPwd(String mobile, String password, String code) {
        // Sends the code as the captcha field. retryWhen resubscribes to the model's observable,
        // so if errors keep coming it is subscribed up to three times, the first try plus two
        // retries.
        mModel.resetPwd(new ResetPwdParam(mApplication).mobile(mobile).captcha(code).password(password))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .doFinally(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult ret) {
                        // handResetPwdSuccess is called before the message. The message is the
                        // server text, or "操作成功" when that text is null or empty, since
                        // TextUtils.isEmpty treats null as empty.
                        if (ret != null && ret.isSuccess()) {
                            mRootView.handResetPwdSuccess();
                            mRootView.showMessage(TextUtils.isEmpty(ret.getMessage()) ? "操作成功" : ret.getMessage());
                        } else {
                            // The null check short-circuits before getMessage is called, so a null
                            // result and an empty server message both fall back to "操作失败".
                            mRootView.showMessage(ret == null || TextUtils.isEmpty(ret.getMessage()) ? "操作失败" : ret.getMessage());
                        }
                    }

                });
    }

}
