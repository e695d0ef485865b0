/*
 * Loads the detail of a picture set and reports a forward for it. The detail request goes to
 * CoreService with its parameter passed through ClassToMap, while the forward goes to NewsService
 * with the parameter object as it is. Both methods return the service Observable unchanged. The
 * injected Gson and Application are only stored, then cleared in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.PhotoBrowContract;
import com.ixsafen.dznews.mvp.model.api.CoreService;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.core.param.PictureDetailParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PhotoBrowModel extends BaseModel implements PhotoBrowContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PhotoBrowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<DBaseResult<PictureDetailData>> getPictureDetail(PictureDetailParam param) {
        // This is the only request in these models that goes through CoreService rather than
        // NewsService, UserService or CommentService.
        return mRepositoryManager.obtainRetrofitService(CoreService.class).getPictureDetail(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult> forwardNews(ForwardParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }
}
