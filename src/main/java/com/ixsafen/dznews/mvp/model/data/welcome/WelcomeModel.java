/*
 * Serves the welcome screen's network requests. Each method asks the repository manager inherited
 * from BaseModel for a Retrofit service interface and returns that service's Observable as it is,
 * adding no threading, caching or error handling. All calls except initApp first flatten their
 * parameter object into a map with ClassToMap.objectToMap. Gson and Application come from
 * injection and are cleared in onDestroy; no method shown here reads them.
 */
package com.ixsafen.dznews.mvp.model.data.welcome;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.welcome.WelcomeContract;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：欢迎页数据处理类
 */
@ActivityScope
public class WelcomeModel extends BaseModel implements WelcomeContract.Model {
    /**
     * Both stay null when the one-argument constructor is used.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public WelcomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets only the repository manager, leaving mGson and mApplication null.
     */
    public WelcomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references to Gson and the Application are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<AppInitData>> initApp(InitParam param) {
        // Unlike the other calls, the InitParam object goes to the service unconverted.
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).initApp(param);
    }

    @Override
    public Observable<DBaseResult<SplashPicture>> getSplash(DBaseCommParam param) {
        // The parameter object becomes a key/value map before the call, so the service receives
        // its fields as map entries.
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getSplash(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(DBaseCommParam params) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getLoginConfigs(ClassToMap.objectToMap(params));
    }

    @Override
    public Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(DBaseCommParam params) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getUserConfigs(ClassToMap.objectToMap(params));
    }

    @Override
    public Observable<DBaseResult<NavigationData>> getNavigatorData(DBaseCommParam params) {
        // The only request here that goes through CoreService rather than ConfigService.
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getNavigatorData(ClassToMap.objectToMap(params));
    }

    @Override
    public Observable<DBaseResult<List<CarouselNews>>> getFooterData(FooterParams param) {
        return mRepositoryManager.obtainRetrofitService(ConfigService.class).getFooterData(ClassToMap.objectToMap(param));
    }
}
