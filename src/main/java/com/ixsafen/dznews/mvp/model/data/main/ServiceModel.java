/*
 * Loads the service tab's content through NewsService.getModilarListData. The ModilarListParam is
 * converted by ClassToMap.objectToMap, and the Observable is returned without operators, so the
 * presenter handles threading and errors.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.ServiceContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the service tab; its columns come from GetModilarList.
 */
@FragmentScope
public class ServiceModel extends BaseModel implements ServiceContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Runs the superclass teardown, then drops the Gson and Application references so they are
        // not held after the fragment is gone.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ModilarListData>> getServiceListData(ModilarListParam param) {
        // The request and result type match LearnModel, MediaModel and NavigatorListFModel; only
        // the param's contents select this tab's data.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getModilarListData(ClassToMap.objectToMap(param));
    }
}
