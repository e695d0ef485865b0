/*
 * Loads the user's own comments. getMineCommentList takes a ready Map instead of a param object
 * and hands it unchanged to UserService. It returns an Observable of DBaseResult with an ArrayList
 * of CommentItemData. Gson and Application arrive through the injected constructor and are cleared
 * in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.CommentListContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Model of the user's own comments.
 */
@FragmentScope
public class CommentListModel extends BaseModel implements CommentListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommentListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped so the model
        // holds no Application after destruction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * No conversion happens in this method, so any field the endpoint needs must already be
     * present in the map.
     */
    @Override
    public Observable<DBaseResult<ArrayList<CommentItemData>>> getMineCommentList(Map<String, String> params) {
        // The presenter hands in the query map already flattened from a PushListParam.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getMineCommentList(params);
    }
}
