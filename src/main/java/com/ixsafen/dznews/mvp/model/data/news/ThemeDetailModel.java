/*
 * Loads a theme's detail information and further batches of theme content, and reports forwards,
 * all through NewsService obtained from the repository manager. The two read requests pass their
 * parameter objects through ClassToMap before the call, while the forward request passes
 * ForwardParam directly. Each method returns the service's Observable as is, with no scheduling or
 * error mapping applied here.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.ThemeDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeInfoParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ThemeDetailModel extends BaseModel implements ThemeDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ThemeDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ThemeInfoData>> getThemeTetailInfo(ThemeInfoParam param) {
        // This name overrides the contract method and calls a service method of the same name, so
        // renaming it means changing the contract, this class and the service together.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getThemeTetailInfo(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(ThemeMoreParam param) {
        // This model keeps no paging state, so whatever selects the next batch must travel in
        // ThemeMoreParam.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getMoreThemeInfo(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult> forwardNews(ForwardParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }
}
