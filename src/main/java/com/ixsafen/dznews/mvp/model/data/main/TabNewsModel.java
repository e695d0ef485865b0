/*
 * Serves a news tab with two CoreService reads: navigator data and a list of CarouselNews items.
 * Each method turns its parameter object into a map with ClassToMap.objectToMap and returns the
 * service's Observable unsubscribed. The service instance is requested from the repository manager
 * on each call rather than held in a field, so this model keeps no service state of its own.
 * onDestroy only releases the Gson and Application references.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabNewsContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.ModilarNavigatorParams;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TabNewsModel extends BaseModel implements TabNewsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabNewsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Matches NineGridModel's navigator read: a DBaseCommParam is converted to a map and sent to
     * getNavigatorData.
     */
    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(param));
    }

    /**
     * The result is a list wrapped in DBaseResult. The request uses only the map built from
     * ModilarNavigatorParams.
     */
    @Override
    public Observable<DBaseResult<List<CarouselNews>>> getModilarNavigatorData(ModilarNavigatorParams param) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getModilarNavigatorData(ClassToMap.objectToMap(param));
    }
}
