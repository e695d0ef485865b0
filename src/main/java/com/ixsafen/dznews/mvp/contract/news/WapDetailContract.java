/*
 * Pairs two requests with two view callbacks: the article record fetched by a NewDetailParam goes
 * to handleNewsDetail, and the outcome of reporting a share goes to handleShareStatics.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

/**
 * Contract for the web detail page: the article record and the share count.
 */
public interface WapDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleNewsDetail(SimpleNews data);

        /**
         * Receives the raw DBaseResult from shareSuc, which has no type argument, so any status
         * check falls to the view.
         */
        void handleShareStatics(DBaseResult data);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<DBaseResult<SimpleNews>> getNewsDetail(NewDetailParam param);

        Observable<DBaseResult> shareSuc(ForwardParam forwardParam);
    }
}
