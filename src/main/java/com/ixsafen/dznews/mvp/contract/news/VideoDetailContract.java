/*
 * Pairs a model that fetches one video's detail, keyed by a VideoDetailParam, with a view that
 * receives the unwrapped entity.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.VideoDetailParam;

import io.reactivex.Observable;

/**
 * Contract for the video detail page.
 */
public interface VideoDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void handleVideoDetailRet(VideoDetailEntity data);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * The entity arrives wrapped in DBaseResult, so a presenter has to unwrap it before
         * calling handleVideoDetailRet.
         */
        Observable<DBaseResult<VideoDetailEntity>> getVideoDetail(VideoDetailParam param);
    }
}
