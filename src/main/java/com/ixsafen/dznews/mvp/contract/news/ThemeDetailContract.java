/*
 * MVP contract for a theme detail screen: the model fetches theme info and further theme news and
 * forwards news, as RxJava Observables of DBaseResult. The view shows the theme info, and the
 * further news together with an int type.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeInfoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.Observable;

public interface ThemeDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showThemeInfo(ThemeInfoData data);

        /**
         * The int type travels next to the data; this contract does not fix its values.
         */
        void showThemeMoreNews(ThemeMoreInfoData news, int type);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {

        Observable<DBaseResult<ThemeInfoData>> getThemeTetailInfo(ThemeInfoParam param);

        Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(ThemeMoreParam param);

        Observable<DBaseResult> forwardNews(ForwardParam p);
    }
}
