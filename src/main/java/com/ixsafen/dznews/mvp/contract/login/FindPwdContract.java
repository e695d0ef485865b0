/*
 * Pairs one view callback for a completed reset with two model requests, one for the texted code
 * and one for the reset itself, each returning an RxJava Observable of DBaseResult.
 */
package com.ixsafen.dznews.mvp.contract.login;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.param.ResetPwdParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

/**
 * Contract for resetting a forgotten password by a texted code.
 */
public interface FindPwdContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handResetPwdSuccess();
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam param);

        /**
         * Uses the raw DBaseResult type, so the caller gets a status but no typed payload.
         */
        Observable<DBaseResult> resetPwd(ResetPwdParam param);
    }
}
