/*
 * Password-recovery model for an activity: requests a verification code and submits a password
 * reset. Each call fetches the UserService Retrofit interface from the repository manager and
 * returns its Observable. Gson and Application are held from construction until onDestroy clears
 * them.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.param.ResetPwdParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FindPwdModel extends BaseModel implements FindPwdContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FindPwdModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Calls the base cleanup first, then drops the Gson and Application references so the
        // destroyed model no longer holds them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam param) {
        // Looks up the service on every call and passes the param through unchanged, leaving
        // subscription and result handling to the caller.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVerifyCode(param);
    }

    @Override
    public Observable<DBaseResult> resetPwd(ResetPwdParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).resetPwd(param);
    }
}
