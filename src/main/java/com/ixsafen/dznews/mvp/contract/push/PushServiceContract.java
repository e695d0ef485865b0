package com.ixsafen.dznews.mvp.contract.push;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.Observable;

/**
 * Contract for resolving a received push message into its record.
 */
public interface PushServiceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handlePushInfo(PushItem pushItem, String title);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<PushItem> getPushInfo(PushInfoParam param);
    }
}
