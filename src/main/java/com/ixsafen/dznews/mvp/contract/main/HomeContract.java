/*
 * MVP contract for the home screen: the model fetches push info, the detail of a pushed news item
 * and the footer carousel news, each as an RxJava Observable. The view receives update-check data,
 * the push item, the news detail and the footer list.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.CheckUpdateData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showUpdateData(CheckUpdateData data);

        void handlePushInfo(PushItem item);

        void handleNewsDetail(SimpleNews item);

        void handleFooterData(List<CarouselNews> news);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * Unlike the other two model calls, this Observable emits the PushItem directly, not
         * wrapped in DBaseResult.
         */
        Observable<PushItem> getPushInfo(PushInfoParam param);

        Observable<DBaseResult<SimpleNews>> getNewsDetail(PushNewDetailParam param);

        Observable<DBaseResult<List<CarouselNews>>> getFooterData(FooterParams params);
    }
}
