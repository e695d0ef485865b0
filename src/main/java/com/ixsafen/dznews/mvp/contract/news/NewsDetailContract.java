/*
 * MVP contract for a news detail screen: the model loads a news detail by parameter object, a BL
 * detail, a WZ detail by id, and reports a successful share, each as an RxJava Observable of
 * DBaseResult. The view has a single callback, taking SimpleNews.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepDetailContent;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.BLNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

public interface NewsDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void handleNewsDetail(SimpleNews data);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {

        Observable<DBaseResult<SimpleNews>> getNewsDetail(NewDetailParam newDetailParam);

        Observable<DBaseResult<UploadContentItemData>> getBLNewsDetail(BLNewDetailParam param);

        Observable<DBaseResult> shareSuc(ForwardParam param);

        /**
         * Takes a bare id string instead of a parameter object, unlike the other calls here.
         */
        Observable<DBaseResult<DepDetailContent>>getWZNewsDetail(String id);
    }
}
