/*
 * Issues the two registration requests, for a verification code and for the registration itself,
 * through the UserService Retrofit interface obtained from the repository manager. Neither method
 * builds a request of its own; each returns the service's Observable untouched, so subscription,
 * threading and error handling fall to the caller.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model of registration; both requests post their param as the JSON body.
 */
@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the superclass teardown so the activity-scoped
        // model stops holding them; anything reading them after this point gets null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam param) {
        // Unlike the list models here, the param object goes to the service as it is, not through
        // ClassToMap.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getVerifyCode(param);
    }

    @Override
    public Observable<DBaseResult<LoginData>> register(RegisterParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .register(param);
    }
}
