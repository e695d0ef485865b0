/*
 * Sends its request as a plain string map rather than a param object and hands the returned
 * comment items to the view.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contract for the user's own comments, paged.
 */
public interface CommentListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showCommentList(List<CommentItemData> list);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        /**
         * The model yields an ArrayList and the view accepts any List, so the unwrapped result
         * fits the callback as it is.
         */
        Observable<DBaseResult<ArrayList<CommentItemData>>> getMineCommentList(Map<String, String> params);
    }
}
