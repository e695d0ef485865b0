/*
 * Offers two requests. Sending a FeedBackParam returns an untyped DBaseResult that goes straight
 * to handleFeedBackData. Fetching the current user with the common param returns a DUser that goes
 * to handleUserInfo.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.FeedBackParam;

import io.reactivex.Observable;

/**
 * Contract for sending feedback, which needs a signed-in user.
 */
public interface FeedbackContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleFeedBackData(DBaseResult result);

        void handleUserInfo(DUser user);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<DBaseResult> userFeedBack(FeedBackParam param);

        /**
         * Takes only DBaseCommParam, so which user comes back depends on what that common param
         * carries.
         */
        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);
    }
}
