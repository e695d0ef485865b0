/*
 * Gives fragments one model with two network reads: index page data and navigator data. Each
 * method turns its parameter object into a map with ClassToMap.objectToMap, gets the matching
 * service from the repository manager inherited from BaseModel, and returns that service's
 * Observable. Nothing here subscribes, so the caller decides when the request runs and on which
 * scheduler. onDestroy drops the Gson and Application references.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.NineGridContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The fragment scope decides how long an injected instance is shared; the constructor itself only
 * stores its three arguments.
 */
@FragmentScope
public class NineGridModel extends BaseModel implements NineGridContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NineGridModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then this model clears its own references so a
        // destroyed fragment does not keep them alive.
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }


    /**
     * The parameters reach NewsService.getIndexPage only as the map built from params, so only
     * what objectToMap extracts is sent.
     */
    @Override
    public Observable<DBaseResult<IndexPageData>> getIndexPageData(NewsHomePageParams params) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getIndexPage(ClassToMap.objectToMap(params));
    }

    /**
     * The same conversion is used here, but the call goes to CoreService instead of NewsService.
     */
    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(param));
    }

}
