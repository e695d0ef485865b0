/*
 * MVP contract for a news tab: the model loads navigation data and a list of carousel news for a
 * navigator, as RxJava Observables of DBaseResult, and the view gets each result or an empty-data
 * message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.ModilarNavigatorParams;

import io.reactivex.Observable;

import java.util.List;

public interface TabNewsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void handleNavigatorData(NavigationData data);

        /**
         * This callback receives the whole DBaseResult wrapper, while handleNavigatorData receives
         * only the unwrapped data.
         */
        void handleModilarNavigatorData(DBaseResult<List<CarouselNews>> items);

        void showNoData(String msg);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {

        Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam param);

        Observable<DBaseResult<List<CarouselNews>>> getModilarNavigatorData(ModilarNavigatorParams params);
    }
}
