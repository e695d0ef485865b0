/*
 * Declares three model requests for the sign-in screen, each an Observable of a DBaseResult, and
 * three view callbacks, two of which take the payload types directly.
 */
package com.ixsafen.dznews.mvp.contract.login;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;

import io.reactivex.Observable;

/**
 * Contract for signing in by phone or a third-party account.
 */
public interface PhoneLoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes the LoginData itself, while login() and register() both deliver it inside a
         * DBaseResult.
         */
        void handleLoginSuccess(LoginData loginData);

        /**
         * Takes no argument, unlike the login callback, even though register() also returns
         * LoginData.
         */
        void handleRegisterSuccess();

        void handleUserInfo(DUser user);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<DBaseResult<LoginData>> login(PhoneLoginParam param);

        Observable<DBaseResult<LoginData>> register(RegisterParam param);

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);
    }
}
