/*
 * Fetches the hot search words shown on the search tab. getHotwords takes only the common
 * DBaseCommParam, flattens it with ClassToMap and asks NewsService's getHotWords for an Observable
 * of DBaseResult holding a list of strings. Gson and Application are injected along with the
 * repository manager and cleared in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.search;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.search.SearchContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Model of the search tab: the hot words.
 */
@FragmentScope
public class SearchModel extends BaseModel implements SearchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ArrayList<String>>> getHotwords(DBaseCommParam param) {
        // With a bare DBaseCommParam the map holds just the common appId, appKey and projectId
        // fields.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getHotWords(ClassToMap.objectToMap(param));
    }
}
