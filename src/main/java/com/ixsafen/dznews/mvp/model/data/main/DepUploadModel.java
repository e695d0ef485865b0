/*
 * Returns a department's uploaded content as a List of DepUploadData. The DepUploadListParam is
 * converted by ClassToMap.objectToMap and sent through NewsService, and the Observable is passed
 * on without transformation.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.DepUploadContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadListParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Model of a department's list of submissions.
 */
@FragmentScope
public class DepUploadModel extends BaseModel implements DepUploadContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DepUploadModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first; the two references are then cleared so the
        // fragment-scoped model holds nothing after destruction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<List<DepUploadData>>> getUploadContentList(DepUploadListParam param) {
        // No paging or filtering happens here; whatever the DepUploadListParam fields carry is all
        // the server receives.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getDepUploadContentList(ClassToMap.objectToMap(param));
    }
}
