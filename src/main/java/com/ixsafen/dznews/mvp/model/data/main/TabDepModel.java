/*
 * Provides two reads: a DepData list from CoreService and the user record from UserService.
 * getDepList does not take a parameter from the caller; it derives the app id from the held
 * Application with DUtils.getAppId on every call and sends only that id. getUserInfo passes its
 * DBaseCommParam object directly to the service instead of converting it with ClassToMap. Both
 * methods return the service Observable unsubscribed.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.contract.main.TabDepContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TabDepModel extends BaseModel implements TabDepContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabDepModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<DBaseResult<List<DepData>>> getDepList() {
        // The id is recomputed on every call rather than cached. After onDestroy the Application
        // reference is null, and that null is what DUtils.getAppId would receive.
        String appId = DUtils.getAppId(mApplication);
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getDepData(appId);
    }

    /**
     * Unlike the map-based calls in the other models, the whole param object goes to
     * UserService.getUserInfo as is.
     */
    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

}
