/*
 * Drives the user profile screen. Each public method builds a request parameter from the
 * Application, calls the matching model method, and delivers the reply on the main thread to a
 * view callback or a view message. Every request runs through the same pipeline: the work runs on
 * the io scheduler with up to two retries, results arrive on the main thread, and errors pass to
 * the RxErrorHandler before any local handling. Changing the avatar takes two steps:
 * upDateUserHead uploads the file, then passes the returned string on through updateUserAvatar.
 * Successful name and avatar updates post a string event on the default EventBus so that listeners
 * can reload the user info.
 */
package com.ixsafen.dznews.mvp.presenter.user;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.AppManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.app.util.OssFileUpload;
import com.ixsafen.dznews.app.util.RxUtils;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateMobileParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdatePasswordParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserHeadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserNameParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {

    /**
     * Posted as the event object itself by postEventToRefreshUserInfo; public so receivers can
     * compare against the same string.
     */
    public static final String EVENT_TO_REFRESH_USERINFO = "EventToRefreshUserInfo";

    /**
     * Handed to each ErrorHandleSubscriber, so every request reports failures through this one
     * shared handler.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Context for every request parameter object except the multipart head upload, which builds no
     * parameter.
     */
    private Application mApplication;

    private AppManager mAppManager;

    /**
     * super(model, rootView) hands the model and view to BasePresenter; the methods below read
     * them back as mModel and mRootView.
     */
    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mAppManager = appManager;
    }

    /**
     * Drops the references after the base teardown. No request should start after this, because
     * each one reads these fields to build its parameter and its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }

    /**
     * Fetches the current user and always answers the view. handleUserInfo gets the data on
     * success, and null on an unsuccessful reply or an error, so the view must accept null.
     */
    public void getUserInfo() {
        // The first subscribeOn(io) decides where the request runs; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe hook to the main thread.
        // RetryWithDelay(2, 1) resubscribes up to two more times after a failure before the error
        // reaches the subscriber, so a request can be sent up to three times.
        mModel.getUserInfo(new DBaseCommParam(mApplication))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<DUser>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<DUser> user) {

                        if (user != null && user.isSuccess()) {
                            mRootView.handleUserInfo(user.getData());
                        } else {
                            mRootView.handleUserInfo(null);


                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError first lets RxErrorHandler report the failure; the view is
                        // then cleared with null, the same as for an unsuccessful reply.
                        mRootView.handleUserInfo(null);

                    }
                });
    }


    private OssFileUpload oss;

    /**
     * Uploads the image at filePath as one multipart part. On success, a non-empty returned string
     * is taken as the new avatar value and saved through updateUserAvatar. There is no onError
     * override here, so failures reach only RxErrorHandler and the view gets no message.
     */
    public void upDateUserHead(String filePath) {

        File imgFile = new File(filePath);
        // The whole file becomes the part body; the path is not checked here, so a missing file
        // shows up later as a request error rather than at this line.
        RequestBody imgFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // the server expects the image in the multipart field "Data"
        MultipartBody.Part imgFilePart  = MultipartBody.Part.createFormData("Data", imgFile.getName(), imgFileBody);
        mModel.uploadUserHead(imgFilePart)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<String> stringDBaseResult) {

                        if (stringDBaseResult != null && stringDBaseResult.isSuccess()) {
                            if (!TextUtils.isEmpty(stringDBaseResult.getData())) {
                                // The success message below is shown even when the data is empty,
                                // so a success with no returned value reports success without
                                // changing the avatar.
                                updateUserAvatar(stringDBaseResult.getData());
                            }

                            // The server message takes priority; the fixed text is used only when
                            // that message is empty.
                            mRootView.showMessage(TextUtils.isEmpty(stringDBaseResult.getMessage()) ? "头像上传成功" : stringDBaseResult.getMessage());
                        } else {
                            // ret is null-checked again because this branch also covers a null
                            // reply, not just an unsuccessful one.
                            mRootView.showMessage(stringDBaseResult != null && !TextUtils.isEmpty(stringDBaseResult.getMessage()) ? stringDBaseResult.getMessage() : "头像上传失败");

                        }
                    }
                });

    }


    /**
     * Changes the display name. On success the view is told first, then the message is shown, then
     * the refresh event is posted so listeners reload the user with the new name.
     */
    public void updateUserName(String newUserName) {
        mModel.updateUserName(new UpdateUserNameParam(mApplication).userName(newUserName))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult ret) {

                        if (ret != null && ret.isSuccess()) {
                            mRootView.handleUpdateUserNameSuccess();

                            mRootView.showMessage(TextUtils.isEmpty(ret.getMessage()) ? "更新成功" : ret.getMessage());

                            postEventToRefreshUserInfo();
                        } else {
                            mRootView.showMessage(ret != null && !TextUtils.isEmpty(ret.getMessage()) ? ret.getMessage() : "更新失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Requests a verification code for mobile with a fixed country code and captcha type. Only a
     * successful reply shows a message; an unsuccessful reply is silent, and errors go only to
     * RxErrorHandler.
     */
    public void getPhoneVerifyCode(String mobile) {
        mModel.getVerifyCode(new VerificationCodeParam(mApplication).countryCode("86").captchaType(4).mobile(mobile))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult<String> ret) {

                        if (ret != null && ret.isSuccess()) {
                            mRootView.showMessage("验证码已发送");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Submits the new mobile number together with the code obtained through getPhoneVerifyCode.
     * Unlike the name and avatar updates, success here posts no refresh event.
     */
    public void updateMobile(String mobile, String code) {
        mModel.updateMobile(new UpdateMobileParam(mApplication).mobile(mobile).captcha(code))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult ret) {

                        if (ret != null && ret.isSuccess()) {
                            mRootView.handleUpdateMobileSucccess();
                            mRootView.showMessage(TextUtils.isEmpty(ret.getMessage()) ? "更新成功" : ret.getMessage());
                        } else {
                            mRootView.showMessage(ret != null && !TextUtils.isEmpty(ret.getMessage()) ? ret.getMessage() : "更新失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Follows the same flow as updateMobile, but for the password; nothing is posted to EventBus
     * on success.
     */
    public void updatePwd(String pwd) {
        mModel.updatePwd(new UpdatePasswordParam(mApplication).password(pwd))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult ret) {

                        if (ret != null && ret.isSuccess()) {
                            mRootView.handleUpdatePwdSucccess();
                            mRootView.showMessage(TextUtils.isEmpty(ret.getMessage()) ? "更新成功" : ret.getMessage());
                        } else {
                            mRootView.showMessage(ret != null && !TextUtils.isEmpty(ret.getMessage()) ? ret.getMessage() : "更新失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Saves the avatar value returned by upDateUserHead, and can also be called directly. Success
     * tells the view and posts the refresh event; a failed reply shows nothing.
     */
    public void updateUserAvatar(String avatar) {

        mModel.updateUserAvatar(new UpdateUserHeadParam(mApplication).avatar(avatar))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(DBaseResult ret) {

                        if (ret != null && ret.isSuccess()) {
                            mRootView.handleUpdateUserHeadSuccess();

                            postEventToRefreshUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Static so that code without a presenter instance can also trigger a reload; it posts the
     * string constant itself on the default bus.
     */
    public static void postEventToRefreshUserInfo() {
        EventBus.getDefault().post(EVENT_TO_REFRESH_USERINFO);
    }

}
