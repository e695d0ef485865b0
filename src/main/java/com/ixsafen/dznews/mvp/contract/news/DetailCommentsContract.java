/*
 * Six model requests pair with six view callbacks. Four return a DBaseResult: the comment page,
 * the user, posting a comment and sending a like. The other two return bare Observables that read
 * and write CommentLoveDB rows.
 */
package com.ixsafen.dznews.mvp.contract.news;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.comment.param.CommentListParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for an article's comments: the paged list, posting, the signed-in user and comment
 * likes (kept locally too).
 */
public interface DetailCommentsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showCommentList(ArrayList<CommentItemData> data);

        void isLogin(DUser user);

        void commentSuccess();

        void handleLoveList(List<CommentLoveDB> rets);

        /**
         * Receives the Integer emitted by saveLove.
         */
        void handleSaveLove(Integer saveRet);

        /**
         * Gets the raw result back together with the like flag and the comment id, which identify
         * the comment the result belongs to.
         */
        void handleSendLove(DBaseResult baseResult, boolean isLike, long commentId);
    }

    //定义Model 需要实现的接口,返回Obserable,使用Retrofit + RxJava
    interface Model extends IModel {
        Observable<DBaseResult<ArrayList<CommentItemData>>> getDetailComments(CommentListParam param);

        Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param);

        Observable<DBaseResult> addComment(AddCommentParam param);

        /**
         * Looks up stored like records by news id, without a DBaseResult wrapper.
         */
        Observable<List<CommentLoveDB>> getLoveList(long newsId);

        Observable<Integer> saveLove(CommentLoveDB commentLoveDB);

        /**
         * The boolean is passed beside the PraiseParam rather than inside it.
         */
        Observable<DBaseResult> sendLove(PraiseParam param, boolean isLove);
    }
}
