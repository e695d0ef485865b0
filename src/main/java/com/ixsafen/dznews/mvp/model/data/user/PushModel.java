/*
 * Activity-scoped data source for a push and message screen. getPushList and getReplyList pass
 * caller-built string maps straight to UserService and return lists of PushListItemData and
 * ReplyItemData. getUserInfo fetches a DUser, and getNewsDetail loads one SimpleNews through
 * NewsService. All four look up their Retrofit service from the inherited repository manager on
 * each call and hand back the Observable as it is, leaving subscription and threading to the
 * caller.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.user.PushContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PushNewDetailParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PushModel extends BaseModel implements PushContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public PushModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; then the Gson and Application references are cleared so the
        // model holds neither after the activity scope ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<ArrayList<PushListItemData>>> getPushList(Map<String, String> map) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getPushList(map);
    }

    @Override
    public Observable<DBaseResult<ArrayList<ReplyItemData>>> getReplyList(Map<String, String> map) {
        // Works like getPushList, but sends the map to the reply-list endpoint and returns
        // ReplyItemData items.
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getReplyList(map);
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult<SimpleNews>> getNewsDetail(PushNewDetailParam pushNewDetailParam) {
        // Unlike the two list calls, this one takes a typed PushNewDetailParam and flattens it
        // with ClassToMap before making the request.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .getNewsDetail(ClassToMap.objectToMap(pushNewDetailParam));
    }
}
