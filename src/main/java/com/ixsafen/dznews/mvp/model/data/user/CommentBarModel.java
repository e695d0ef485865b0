/*
 * Backs a comment bar with six network calls spread over three Retrofit services: user info and
 * collection go to UserService, addComment goes to CommentService, and forwarding, like/hate and
 * its cancel go to NewsService. Each method looks up its service from the inherited repository
 * manager when called and returns that Observable without subscribing or transforming it. Unlike
 * the neighbouring models, it has no @Inject constructor, scope annotation or Gson field, so it is
 * created with an explicit constructor call taking a repository manager and an Application.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.CommentBarContract;
import com.ixsafen.dznews.mvp.model.api.CommentService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.CollectionParam;

import io.reactivex.Observable;

public class CommentBarModel extends BaseModel implements CommentBarContract.Model {

    private Application mApplication;

    public CommentBarModel(IRepositoryManager repositoryManager, Application application) {
        super(repositoryManager);
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The Application reference is released only after the base class has done its own
        // cleanup.
        super.onDestroy();
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult> addComment(AddCommentParam addCommentParam) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).addComment(addCommentParam);
    }

    @Override
    public Observable<DBaseResult> shareSuc(ForwardParam forwardParam) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(forwardParam);
    }

    @Override
    public Observable<DBaseResult> likeHateNews(PraiseParam praiseParam) {
        // The like and cancel calls take the same PraiseParam type. Which endpoint is hit depends
        // on which of the two methods is called; the parameter itself is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).likeHateNews(praiseParam);
    }

    @Override
    public Observable<DBaseResult> cancelLikeHateNews(PraiseParam praiseParam) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).cancelLikeHateNews(praiseParam);
    }

    @Override
    public Observable<DBaseResult> collection(CollectionParam collectionParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).collection(collectionParam);
    }

}
