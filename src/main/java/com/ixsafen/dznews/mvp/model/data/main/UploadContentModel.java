/*
 * Handles uploaded content for a fragment through three network paths. Two reads, the content list
 * and a single item by id, go to NewsService with their parameters converted to maps by
 * ClassToMap.objectToMap. The user record is read from UserService, and the upload itself is sent
 * to NewsService; both of these pass their parameter objects as is, without map conversion. Every
 * method returns the service Observable unsubscribed, so the presenter decides when each request
 * runs and in what order, for example fetching user info before uploading.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.param.ContentIdParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.EditorUploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class UploadContentModel extends BaseModel implements UploadContentContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public UploadContentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * The list request carries only the map built from EditorUploadContentParam; the result is a
     * list of items wrapped in DBaseResult.
     */
    @Override
    public Observable<DBaseResult<List<UploadContentItemData>>> getUploadContentList(EditorUploadContentParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getUploadContentList(ClassToMap.objectToMap(param));
    }

    /**
     * Fetches one item. ContentIdParam is flattened to a map, so the id travels as a map entry
     * rather than as an object.
     */
    @Override
    public Observable<DBaseResult<UploadContentItemData>> getUploadContent(ContentIdParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getUploadContent(ClassToMap.objectToMap(param));
    }

    /**
     * The whole param object goes to UserService.getUserInfo, the same way TabDepModel does it.
     */
    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    /**
     * The result is a raw DBaseResult with no payload type, so callers can inspect only the common
     * result fields. The param object is passed to the service unconverted, unlike the two
     * map-based reads above.
     */
    @Override
    public Observable<DBaseResult> uploadContent(UploadContentParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).uploadContent(param);
    }

}
