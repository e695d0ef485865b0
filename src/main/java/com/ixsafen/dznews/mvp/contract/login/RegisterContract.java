/*
 * MVP contract for registration: the model fetches a verification code and submits the
 * registration, each as an RxJava Observable of DBaseResult, and the view is told when
 * registration succeeds.
 */
package com.ixsafen.dznews.mvp.contract.login;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleRegisterSuccess();
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * The result payload here is a plain String.
         */
        Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam param);

        Observable<DBaseResult<LoginData>> register(RegisterParam param);
    }
}
