/*
 * Fetches the news list for a block's more page. The NewsListParam is converted by
 * ClassToMap.objectToMap and sent through NewsService. The resulting Observable is returned
 * without operators, so the presenter sets threading and handles errors.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.BlockTopMoreListContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewsListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the flat list behind a block's "more".
 */
@FragmentScope
public class BlockTopMoreListModel extends BaseModel implements BlockTopMoreListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public BlockTopMoreListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then the Gson and Application references are
        // dropped, so code running after destruction would find them null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Each call asks the repository manager for the service again rather than keeping it in a
     * field.
     */
    @Override
    public Observable<DBaseResult<NewsListData>> getNewsListBase(NewsListParam param) {
        // GetContentListBase: the same list as GetContentList without the column structure.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getContentNewsListBase(ClassToMap.objectToMap(param));
    }
}
