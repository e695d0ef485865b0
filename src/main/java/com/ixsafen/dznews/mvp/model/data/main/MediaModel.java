/*
 * Fetches the media tab's modular list data by converting the ModilarListParam through
 * ClassToMap.objectToMap and calling NewsService.getModilarListData. That Observable is returned
 * with no operators, so the presenter chooses schedulers and error handling.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.MediaContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the media tab; its columns come from GetModilarList.
 */
@FragmentScope
public class MediaModel extends BaseModel implements MediaContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MediaModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Clears the two injected references after the superclass teardown, leaving nothing held
        // once the fragment scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ModilarListData>> getMediaListData(ModilarListParam param) {
        // Makes the same request as LearnModel's getTabYunListData; only the method name differs,
        // to match MediaContract.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getModilarListData(ClassToMap.objectToMap(param));
    }
}
