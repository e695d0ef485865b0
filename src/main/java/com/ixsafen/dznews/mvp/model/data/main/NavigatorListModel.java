/*
 * Fetches two kinds of news data from NewsService, obtained through the repository manager: an
 * index page described by NewsHomePageParams and a content news list described by NewsListParam.
 * Both requests pass through ClassToMap.objectToMap before reaching the service. The resulting
 * Observables are returned unchanged for the caller to subscribe to and handle.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsHomePageParams;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class NavigatorListModel extends BaseModel implements NavigatorListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NavigatorListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears Gson and Application after the base teardown. Neither request method reads these
     * fields, so clearing them does not change what the two calls send.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<DBaseResult<IndexPageData>> getIndexPageData(NewsHomePageParams params) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getIndexPage(ClassToMap.objectToMap(params));
    }

    /**
     * Index and list requests share the same conversion step, so a field added to either param
     * object reaches the service only if ClassToMap.objectToMap includes it.
     */
    @Override
    public Observable<DBaseResult<NewsListData>> getContentNewsList(NewsListParam params) {
        return  mRepositoryManager.obtainRetrofitService(NewsService.class).getContentNewsList(ClassToMap.objectToMap(params));
    }
}
