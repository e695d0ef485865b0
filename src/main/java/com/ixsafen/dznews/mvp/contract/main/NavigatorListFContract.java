/*
 * One request maps a ModilarListParam to ModilarListData. The view receives the data or a no-data
 * message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

/**
 * Contract for the modular list template (GetModilarList).
 */
public interface NavigatorListFContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives ModilarListData without the DBaseResult wrapper.
         */
        void handleListData(ModilarListData data);

        void showNoData(String msg);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * Returns ModilarListData inside a DBaseResult, the same payload as the media, learn and
         * service tab requests.
         */
        Observable<DBaseResult<ModilarListData>> getListData(ModilarListParam param);
    }
}
