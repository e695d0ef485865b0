/*
 * Activity-scoped data source for editing a user profile. Each of its seven methods sends one
 * request through UserService: read the DUser, upload an avatar file, set the avatar, rename,
 * request a verification code, change the mobile number and change the password. Every method
 * obtains the Retrofit service from the inherited repository manager at call time and returns its
 * Observable unchanged. The model keeps no results between calls.
 */
package com.ixsafen.dznews.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateMobileParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdatePasswordParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserHeadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserNameParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the Gson and Application references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult<String>> uploadUserHead(MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadUserHead(file);
    }

    @Override
    public Observable<DBaseResult> updateUserAvatar(UpdateUserHeadParam updateUserHeadParam) {
        // Takes its own UpdateUserHeadParam; this model does not link it to uploadUserHead's
        // result, so any chaining between the two calls happens in the caller.
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateUserAvatar(updateUserHeadParam);
    }

    @Override
    public Observable<DBaseResult> updateUserName(UpdateUserNameParam updateUserNameParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateUserName(updateUserNameParam);
    }

    @Override
    public Observable<DBaseResult<String>> getVerifyCode(VerificationCodeParam verificationCodeParam) {
        // The response is typed as DBaseResult<String>, unlike the untyped results of the update
        // calls.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVerifyCode(verificationCodeParam);
    }

    @Override
    public Observable<DBaseResult> updateMobile(UpdateMobileParam updateMobileParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateMobile(updateMobileParam);
    }

    @Override
    public Observable<DBaseResult> updatePwd(UpdatePasswordParam updatePasswordParam) {
        // updatePwd forwards to the service method named updatePassword; this is the only method
        // here whose name differs from the service method it calls.
        return mRepositoryManager.obtainRetrofitService(UserService.class).updatePassword(updatePasswordParam);
    }
}
