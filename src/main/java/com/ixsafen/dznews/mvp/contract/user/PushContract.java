/*
 * Backs the message centre with four requests, each feeding one view callback: push history goes
 * to showPushList, replies go to showReplyList, the user record goes to isLogin, and a pushed
 * article's detail goes to handleNewsDetail. Both list requests take a plain string map, while the
 * user and article requests take param objects.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * Contract for the message centre: push history, replies to the user, and opening a pushed
 * article.
 */
public interface PushContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showPushList(ArrayList<PushListItemData> list);

        void showReplyList(ArrayList<ReplyItemData> list);

        /**
         * Receives the DUser unwrapped from getUserInfo and returns nothing.
         */
        void isLogin(DUser user);

        void handleNewsDetail(SimpleNews data);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<DBaseResult<ArrayList<PushListItemData>>> getPushList(Map<String, String> map);

        Observable<DBaseResult<ArrayList<ReplyItemData>>> getReplyList(Map<String, String> map);

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);

        /**
         * Keyed by a PushNewDetailParam, unlike the web detail page's NewDetailParam.
         */
        Observable<DBaseResult<SimpleNews>> getNewsDetail(PushNewDetailParam param);
    }
}
