/*
 * Requests a live content's programme list for one day. getLiveDetail turns a LiveDetailParam,
 * which carries the content id and a date, into a field map with ClassToMap. It sends that map
 * through NewsService and hands the presenter an Observable of DBaseResult wrapping a
 * LiveDetailEntity. The injected Gson and Application references live until onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.LiveDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.LiveDetailParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the live programme menu.
 */
@FragmentScope
public class LiveDetailModel extends BaseModel implements LiveDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LiveDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown, so a destroyed model keeps no
        // Application alive.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<LiveDetailEntity>> getLiveDetail(LiveDetailParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getLiveDetail(ClassToMap.objectToMap(param));
    }
}
