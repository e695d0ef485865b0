/*
 * Serves the feedback page with two UserService calls. userFeedBack sends a FeedBackParam and
 * yields a bare DBaseResult, while getUserInfo sends the common DBaseCommParam and yields a
 * DBaseResult wrapping a DUser. Neither call runs its param through ClassToMap; the object itself
 * is handed to the service. The injected Gson and Application are released in onDestroy.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.FeedBackParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of the feedback page; both requests post their param as the JSON body.
 */
@FragmentScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<DBaseResult> userFeedBack(FeedBackParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .userFeedBack(param);
    }

    /**
     * getUserInfo needs nothing beyond the common app fields, so a bare DBaseCommParam serves as
     * its whole body.
     */
    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo(param);
    }
}
