/*
 * Fetches news detail content in three forms and reports a successful share. Each method resolves
 * NewsService through the repository manager and returns the service's Observable without
 * transformation. The standard and BL detail requests pass their parameter objects through
 * ClassToMap, the WZ request sends only an id string, and the share call passes its parameter
 * object directly. The Gson and Application fields are set on injection and cleared in onDestroy;
 * none of the four request methods reads them.
 */
package com.ixsafen.dznews.mvp.model.data.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.news.NewsDetailContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepDetailContent;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.BLNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.NewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * =======================================================================================
 * 描述：本意为新闻详情Model层业务逻辑操作类
 * =======================================================================================
 */
@FragmentScope
public class NewsDetailModel extends BaseModel implements NewsDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NewsDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<DBaseResult<SimpleNews>> getNewsDetail(NewDetailParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getNewsDetail(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult<DepDetailContent>> getWZNewsDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getWZNewsDetail(id);
    }

    @Override
    public Observable<DBaseResult<UploadContentItemData>> getBLNewsDetail(BLNewDetailParam param) {
        // The BL detail is served by the getUploadContent endpoint, so its result type is
        // UploadContentItemData rather than SimpleNews.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getUploadContent(ClassToMap.objectToMap(param));
    }

    @Override
    public Observable<DBaseResult> shareSuc(ForwardParam param) {
        // A share success is reported through forwardNews, the same endpoint PhotoBrowModel and
        // ThemeDetailModel use for forwarding.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).forwardNews(param);
    }
}
