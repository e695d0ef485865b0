/*
 * Serves the main screen with three independent requests: the footer tab entries from
 * ConfigService, the push record from CoreService, and a pushed news item's detail from
 * NewsService. Every param object is converted by ClassToMap.objectToMap before the call, and each
 * Observable is returned as the service gives it. getPushInfo has a different shape from the other
 * two: its stream carries a PushItem directly, with no DBaseResult wrapper and so no status field
 * to check.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.HomeContract;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.FooterParams;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model of the main screen: the footer tabs and the records behind a push message.
 */
@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<PushItem> getPushInfo(PushInfoParam param) {
        // Shares its signature with getPushInfo in PushServiceContract.Model.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getPushInfo(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<SimpleNews>> getNewsDetail(PushNewDetailParam param) {
        // Takes a PushNewDetailParam, the same key type PushContract.Model uses for opening a
        // pushed article.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getNewsDetail(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<List<CarouselNews>>> getFooterData(FooterParams params) {
        // The footer entries come back typed as CarouselNews inside the list.
        return mRepositoryManager.obtainRetrofitService(ConfigService.class)
                .getFooterData(ClassToMap.objectToMap(params));
    }
}
