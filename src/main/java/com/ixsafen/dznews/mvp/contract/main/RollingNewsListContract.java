/*
 * The model asks for hot content with a HotContentParam and returns a list of SimpleNews. The view
 * receives that list or a no-data message.
 */
package com.ixsafen.dznews.mvp.contract.main;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.HotContentParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the paged list of hot (rolling) news.
 */
public interface RollingNewsListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showNoData(String msg);

        void handleContentData(List<SimpleNews> data);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * The payload is a plain List of SimpleNews rather than a NewsListData.
         */
        Observable<DBaseResult<List<SimpleNews>>> getContentByIsHot(HotContentParam param);
    }
}
