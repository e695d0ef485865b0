/*
 * Declares two requests, one for NavigationData by NavigatorParams and one for the home
 * IndexPageData by NewsHomePageParams. Each has a view callback for its payload, and a further
 * callback takes a no-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.Observable;

/**
 * Contract for the mixed home tab: navigation and the home index page.
 */
public interface TabMixHomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleNavigatorData(NavigationData data);

        void showNoData(String msg);

        void handleHomeNewsData(IndexPageData data);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * Same request as in TabInfoFlowContract, taking NavigatorParams.
         */
        Observable<DBaseResult<NavigationData>> getNavigatorData(NavigatorParams param);

        /**
         * Same types as NineGridContract.getIndexPageData under a different name.
         */
        Observable<DBaseResult<IndexPageData>> getHomeNewsData(NewsHomePageParams pageParams);
    }
}
