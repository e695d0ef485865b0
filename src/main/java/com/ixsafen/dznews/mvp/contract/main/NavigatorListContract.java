/*
 * Declares two model requests and four view callbacks. The IndexPageData request has one matching
 * callback, while NewsListData has two, one plain and one that also carries a position, plus a
 * no-data message callback.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.Observable;

/**
 * Contract for the navigator list templates: the index page and the paged content lists.
 */
public interface NavigatorListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showNoData(String msg);

        void handleIndexPageData(IndexPageData data);

        void handleNewsListData(NewsListData data);

        /**
         * Takes the same payload type as handleNewsListData plus an int position, which the caller
         * supplies along with the data.
         */
        void handleSubListData(NewsListData data, int position);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<DBaseResult<IndexPageData>> getIndexPageData(NewsHomePageParams params);

        Observable<DBaseResult<NewsListData>> getContentNewsList(NewsListParam params);
    }
}
