/*
 * Supplies the data for a news-detail comment screen. It makes remote calls for the comment list,
 * user info, posting a comment and liking or unliking; each call gets a Retrofit service from the
 * shared repository manager and returns an RxJava Observable. It also reads and writes
 * comment-like records locally through DBDataManager, using the injected Application as its
 * context. onDestroy clears that Application and the Gson reference, so the local methods must not
 * run after it.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.DetailCommentsContract;
import com.ixsafen.dznews.mvp.model.api.CommentService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;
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

import javax.inject.Inject;

/**
 * =======================================================================================
 * 描述：本意为新闻详情评论列表Model层业务逻辑操作类
 * =======================================================================================
 */
@FragmentScope
public class DetailCommentsModel extends BaseModel implements DetailCommentsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DetailCommentsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ArrayList<CommentItemData>>> getDetailComments(CommentListParam commentListParam) {
        // The parameter object is passed through ClassToMap.objectToMap before reaching the
        // service, whereas getUserInfo and addComment hand their parameter objects over as they
        // are.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getDetailComments(ClassToMap.objectToMap(commentListParam));
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult> addComment(AddCommentParam param) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).addComment(param);
    }

    @Override
    public Observable<List<CommentLoveDB>> getLoveList(long newsId) {
        // A probe entity that carries only the news id acts as the query filter for the stored
        // like records.
        CommentLoveDB entity = new CommentLoveDB();
        entity.setNewsId(newsId);
        List<CommentLoveDB> ret = DBDataManager.getInstance(mApplication).getCommentLoveDbList(entity);
        // A null database result is replaced by an empty list, so subscribers always receive a
        // list and never null.
        if (ret == null) {
            ret = new ArrayList<>();
        }
        // fromArray gets a single argument here, the list itself, so the Observable emits that
        // whole list as one item and completes; three stored likes arrive as one three-element
        // list.
        return Observable.fromArray(ret);
    }

    @Override
    public Observable<Integer> saveLove(CommentLoveDB commentLoveDB) {
        // Observable.just evaluates its argument at once, so the database save runs on the calling
        // thread when saveLove is invoked, not on subscription; the Observable only carries its
        // integer result.
        return Observable.just(DBDataManager.getInstance(mApplication).saveCommentLiveDb(commentLoveDB));
    }

    @Override
    public Observable<DBaseResult> sendLove(PraiseParam param, boolean isLove) {
        // isLove picks the endpoint: true sends the praise through likeHateNews, false withdraws
        // it through cancelLikeHateNews, and both receive the same PraiseParam.
        return isLove ? mRepositoryManager.obtainRetrofitService(NewsService.class).likeHateNews(param) : mRepositoryManager.obtainRetrofitService(NewsService.class).cancelLikeHateNews(param);
    }
}
