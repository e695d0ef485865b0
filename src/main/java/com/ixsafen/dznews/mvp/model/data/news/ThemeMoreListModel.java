/*
 * Fetches a further page of items for a theme section. getMoreThemeInfo flattens the
 * ThemeMoreParam into a field map with ClassToMap and passes it to NewsService's getMoreThemeInfo.
 * It returns the Observable of DBaseResult<ThemeMoreInfoData> for the presenter to subscribe to.
 * Gson and Application come in through the injected constructor and are released in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.ThemeMoreListContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ThemeMoreParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the paged list of more items of a theme section.
 */
@FragmentScope
public class ThemeMoreListModel extends BaseModel implements ThemeMoreListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ThemeMoreListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(ThemeMoreParam param) {
        // The whole param object goes out as map entries, so the param decides which page is asked
        // for, not this model.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getMoreThemeInfo(ClassToMap.objectToMap(param));
    }
}
