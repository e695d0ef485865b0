/*
 * MVP contract for browsing pictures: the model fetches picture detail data and forwards a news
 * item with a ForwardParam, both as RxJava Observables of DBaseResult, and the view receives the
 * picture detail.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PictureDetailParam;

import io.reactivex.Observable;

public interface PhotoBrowContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void handlePictureRet(PictureDetailData data);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {

        Observable<DBaseResult<PictureDetailData>> getPictureDetail(PictureDetailParam param);

        /**
         * Raw DBaseResult: no typed payload is declared for the forward result.
         */
        Observable<DBaseResult> forwardNews(ForwardParam param);
    }
}
