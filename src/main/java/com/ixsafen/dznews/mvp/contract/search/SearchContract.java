/*
 * Fetches the hot search words using only the common request param and passes the unwrapped string
 * list to the view.
 */
package com.ixsafen.dznews.mvp.contract.search;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Contract for the search tab: the hot words.
 */
public interface SearchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showHotWordList(ArrayList<String> words);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * The words arrive as an ArrayList inside DBaseResult, and showHotWordList takes that list
         * directly.
         */
        Observable<DBaseResult<ArrayList<String>>> getHotwords(DBaseCommParam param);
    }
}
