/*
 * Exposes the like and cancel-like network calls for news items. Each call resolves NewsService
 * from the repository manager and returns that service's Observable unchanged.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.news.LikeHateContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LikeHateModel extends BaseModel implements LikeHateContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LikeHateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * This constructor sets only the repository manager and leaves the Gson and Application fields
     * null; the two network methods read neither field.
     */
    public LikeHateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The Application and Gson references are cleared after the base teardown, so this object
        // no longer holds them even if it stays reachable.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult> likeHateNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).likeHateNews(param);
    }

    @Override
    public Observable<DBaseResult> cancelLikeHateNews(PraiseParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).cancelLikeHateNews(param);
    }
}
