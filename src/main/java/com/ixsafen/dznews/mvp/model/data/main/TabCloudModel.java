/*
 * Fetches a list from NewsService for one numeric id. Unlike the models that take a ready-made
 * parameter, this one builds the request parameter itself. It creates a ModilarListParam from the
 * held Application, sets the id, converts the result to a map and passes it to getModilarListData.
 * onDestroy clears the Application reference, so a call made after it constructs the parameter
 * with null.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.TabCloudContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ModilarListParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TabCloudModel extends BaseModel implements TabCloudContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabCloudModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * Only the id is set here. Any other field in the request is whatever the
     * ModilarListParam(Application) constructor fills in.
     */
    @Override
    public Observable<DBaseResult<ModilarListData>> getTabYunListData(long modilarId) {
        ModilarListParam param = new ModilarListParam(mApplication).modilarId(modilarId);
        // The returned Observable is not subscribed here; the caller triggers and disposes the
        // request.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getModilarListData(ClassToMap.objectToMap(param));
    }
}
