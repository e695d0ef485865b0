/*
 * Loads the navigation columns of the info-flow tab. The presenter hands in a NavigatorParams, and
 * getNavigatorData flattens it into a field map with ClassToMap. It passes that map to the
 * CoreService obtained from the repository manager and returns the reply as an Observable of
 * DBaseResult. The Gson and Application received through injection are held until onDestroy clears
 * them.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabInfoFlowContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.param.NavigatorParams;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the info-flow tab: the navigation columns of the index style.
 */
@FragmentScope
public class TabInfoFlowModel extends BaseModel implements TabInfoFlowContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabInfoFlowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the two injected references are dropped so the
        // finished model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(NavigatorParams param) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getNavigatorData(ClassToMap.objectToMap(param));
    }
}
