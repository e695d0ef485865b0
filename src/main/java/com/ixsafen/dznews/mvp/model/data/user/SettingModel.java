/*
 * Backs the settings page with two calls: loginOut goes to UserService and forwardNews to
 * NewsService. Each passes its param object straight to the service and returns an Observable of
 * an untyped DBaseResult. The model fetches a separate service interface per call from the
 * repository manager. Gson and Application come from injection and are cleared in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the settings page; both requests post their param as the JSON body.
 */
@FragmentScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<DBaseResult> loginOut(DBaseCommParam param) {
        // Logging out carries only the common appId, appKey and projectId, since a bare
        // DBaseCommParam has no other fields.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .loginOut(param);
    }

    @Override
    public Observable<DBaseResult> forwardNews(ForwardParam param) {
        // Forwarding is reported through NewsService rather than UserService, with the
        // ForwardParam sent as given.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .forwardNews(param);
    }
}
