/*
 * Provides the area-center requests as Observables taken from CoreService or ConfigService, which
 * it gets from the injected repository manager. Each method obtains the service at call time and
 * returns its Observable untouched, leaving subscription, threading and error handling to the
 * caller. Most requests pass their parameter object through ClassToMap.objectToMap first;
 * initLocalApp is the one exception. The Gson and Application references are kept from injection
 * until onDestroy sets them to null.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.AreaCenterContract;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocalParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.LocationAppItemParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.SearchLocalParam;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class AreaCenterModel extends BaseModel implements AreaCenterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AreaCenterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base teardown first, then drops the Gson and Application references so the model
     * stops holding them once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Loads the grouped local app list. The service receives what ClassToMap.objectToMap builds
     * from the LocalParam, not the object itself.
     */
    @Override
    public Observable<DBaseResult<List<LocalAppParent>>> getLocalApps(LocalParam mParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getLocalApps(ClassToMap.objectToMap(mParam));
    }


    /**
     * Unlike its neighbours, this hands the InitParam object straight to CoreService.initLocalApp
     * with no map conversion, so any change to how this request is encoded belongs in the service
     * declaration.
     */
    @Override
    public Observable<DBaseResult<AppInitData>> initLocalApp(InitParam mParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .initLocalApp(mParam);

    }

    /**
     * The login-config and user-config lookups take the same DBaseCommParam, convert it the same
     * way and both go to ConfigService. Each returns an ArrayList rather than a plain List.
     */
    @Override
    public Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam appIdParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class)
                .getLoginConfigs(ClassToMap.objectToMap(appIdParam));
    }

    @Override
    public Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam appIdParam) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class)
                .getUserConfigs(ClassToMap.objectToMap(appIdParam));
    }


    /**
     * Search returns a list of LocalItem, the same element type that getLocationAppItem returns
     * one of.
     */
    @Override
    public Observable<DBaseResult<List<LocalItem>>> searchLocalApp(SearchLocalParam mParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .searchLocalApp(ClassToMap.objectToMap(mParam));
    }

    /**
     * Forwards to CoreService.getLocalAppItem despite the method's own name, and yields a single
     * LocalItem for the converted param.
     */
    @Override
    public Observable<DBaseResult<LocalItem>> getLocationAppItem(LocationAppItemParam mParam) {

        return  mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getLocalAppItem(ClassToMap.objectToMap(mParam));
    }
}
