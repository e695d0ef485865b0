/*
 * Serves one fragment's home data: index page news from NewsService and navigator data from
 * CoreService. Both methods convert their parameter object to a map with ClassToMap.objectToMap
 * and pass that map to the service. Each returns the Observable without subscribing.
 * getHomeNewsData calls the same getIndexPage endpoint that NineGridModel uses. getNavigatorData
 * reaches the same CoreService method as the other models, but it starts from a NavigatorParams
 * object instead of a DBaseCommParam.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabMixHomeContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TabMixHomeModel extends BaseModel implements TabMixHomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabMixHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * The request carries whatever entries objectToMap produces from pageParams, for example the
     * page settings held in NewsHomePageParams.
     */
    @Override
    public Observable<DBaseResult<IndexPageData>> getHomeNewsData(NewsHomePageParams pageParams) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getIndexPage(ClassToMap.objectToMap(pageParams));
    }

    /**
     * The parameter type differs from the DBaseCommParam used elsewhere. Both end up as a map, so
     * the request contents depend only on the fields of the object passed in.
     */
    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(NavigatorParams param) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(param));
    }
}
