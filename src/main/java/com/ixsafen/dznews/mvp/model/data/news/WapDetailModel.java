/*
 * Supplies two network calls for a news detail screen. getNewsDetail turns its NewDetailParam into
 * a map with ClassToMap and asks NewsService for one SimpleNews. shareSuc sends a ForwardParam to
 * NewsService.forwardNews as it is. Both look up the Retrofit service from the repository manager
 * inherited from BaseModel and return its Observable unchanged, so the caller decides when to
 * subscribe and on which threads.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.WapDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class WapDetailModel extends BaseModel implements WapDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public WapDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the two references are cleared afterwards so the model no
        // longer holds the Application once its scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<SimpleNews>> getNewsDetail(NewDetailParam newDetailParam) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getNewsDetail(ClassToMap.objectToMap(newDetailParam));
    }

    @Override
    public Observable<DBaseResult> shareSuc(ForwardParam forwardParam) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(forwardParam);
    }

}
