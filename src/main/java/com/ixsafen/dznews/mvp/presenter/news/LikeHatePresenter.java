/*
 * Sends like and dislike actions for a news item, and their cancellations, to the server without
 * reporting results to any view. It builds itself from the Activity's application component: the
 * model is created around the repository manager, the error handler comes from the same component,
 * and the root view is null. The four public shortcuts call one of two shared request methods with
 * object type 1, and operation 1 for like or 2 for dislike.
 */
package com.ixsafen.dznews.mvp.presenter.news;

import android.app.Activity;
import android.app.Application;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixsafen.dznews.mvp.contract.news.LikeHateContract;
import com.ixsafen.dznews.mvp.model.data.news.LikeHateModel;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description :点赞、踩
 */
@FragmentScope
public class LikeHatePresenter extends BasePresenter<LikeHateContract.Model, LikeHateContract.View> {
    private Application mApplication;
    private RxErrorHandler mErrorHandler;

    public LikeHatePresenter(Activity context) {
        // The view given to BasePresenter is null, so nothing here may use mRootView; the
        // Activity's application must be an App for the casts to work.
        super(new LikeHateModel(((App) context.getApplication()).getAppComponent().repositoryManager()), null);
        mApplication = context.getApplication();
        if (mErrorHandler == null) {
            this.mErrorHandler = ((App) context.getApplication()).getAppComponent().rxErrorHandler();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mApplication = null;
    }


    /**
     * Fire-and-forget: onNext ignores the result, and errors only reach the injected handler
     * through super.onError. The pipeline has no lifecycle binding, so it is not disposed with any
     * view.
     */
    public void likeHateNews(long newsId, int objType, int operType) {
        mModel.likeHateNews(new PraiseParam(mApplication).contentId(newsId).objType(objType).operType(operType))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult user) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }


    public void cancelLikeHateNews(long newsId, int objType, int operType) {
        // Same pipeline as likeHateNews, but it goes through the model's cancel call with the same
        // parameter shape.
        mModel.cancelLikeHateNews(new PraiseParam(mApplication).contentId(newsId).objType(objType).operType(operType))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<DBaseResult>(mErrorHandler) {

                    @Override
                    public void onNext(DBaseResult user) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    public void likeNews(long newsId) {
        // Example: likeNews(42) sends content id 42 with objType 1 and operType 1; hateNews
        // differs only in operType 2.
        likeHateNews(newsId, 1, 1);
    }

    public void hateNews(long newsId) {
        likeHateNews(newsId, 1, 2);
    }

    public void cancelLikeNews(long newsId) {
        // The cancel shortcuts reuse the same type pairs, so cancelling a like sends 1, 1 and
        // cancleHateNews sends 1, 2.
        cancelLikeHateNews(newsId, 1, 1);
    }

    public void cancleHateNews(long newsId) {
        cancelLikeHateNews(newsId, 1, 2);
    }


}
