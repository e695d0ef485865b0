/*
 * Fetches the hot news list. The HotContentParam is converted by ClassToMap.objectToMap and sent
 * through CoreService.getContentByIsHot, and the Observable of a List of SimpleNews goes back to
 * the presenter unchanged.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.RollingNewsListContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.main.param.HotContentParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model of the hot (rolling) news list.
 */
@FragmentScope
public class RollingNewsListModel extends BaseModel implements RollingNewsListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RollingNewsListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, both injected references are cleared so the
        // fragment-scoped model keeps nothing alive.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<List<SimpleNews>>> getContentByIsHot(HotContentParam param) {
        // Uses CoreService rather than NewsService, and yields plain SimpleNews items instead of
        // the modular list structure the tab models receive.
        return mRepositoryManager.obtainRetrofitService(CoreService.class)
                .getContentByIsHot(ClassToMap.objectToMap(param));
    }
}
