/*
 * Pairs a View callback interface with a Model whose methods each return an RxJava Observable of a
 * DBaseResult, covering comment posting, user lookup, like and cancel-like, share counting and
 * collecting.
 */
package com.ixsafen.dznews.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.CollectionParam;

import io.reactivex.Observable;

public interface CommentBarContract {
    interface View extends IView {

        void handleShareStatics(DBaseResult result);

        void checkLogin(boolean isSuc ,int menuId);

        void commentSuccess();

    }

    interface Model extends IModel {

        /**
         * Matches CommentService.addComment in parameter and return type.
         */
        Observable<DBaseResult> addComment(AddCommentParam addCommentParam);

        Observable<DBaseResult<DUser>> getUserInfo( DBaseCommParam dBaseCommParam);

        Observable<DBaseResult> likeHateNews(PraiseParam dBaseCommParam);

        Observable<DBaseResult> cancelLikeHateNews(PraiseParam dBaseCommParam);

        /**
         * Takes the same ForwardParam that NewsService.forwardNews posts to the Share endpoint,
         * under a different method name.
         */
        Observable<DBaseResult> shareSuc(ForwardParam forwardParam);

        /**
         * Same CollectionParam type as UserService.collection.
         */
        Observable<DBaseResult> collection(CollectionParam collectionParam);
    }
}
