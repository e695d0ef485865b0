/*
 * Fetches push content. getPushInfo turns a PushInfoParam into a map with ClassToMap, requests a
 * PushItem from CoreService through the inherited repository manager, and returns that Observable
 * untouched. Dagger builds this model through the injected three-argument constructor; a second
 * constructor takes only the repository manager.
 */
package com.ixsafen.dznews.mvp.model.data.push;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.push.PushServiceContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.entity.push.param.PushInfoParam;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PushServiceModel extends BaseModel implements PushServiceContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PushServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * This path leaves mGson and mApplication null. None of this class's methods read them, so
     * getPushInfo behaves the same whichever constructor built the model.
     */
    public PushServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the Gson and Application references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<PushItem> getPushInfo(PushInfoParam pushInfoParam) {
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getPushInfo(ClassToMap.objectToMap(pushInfoParam));
    }
}
