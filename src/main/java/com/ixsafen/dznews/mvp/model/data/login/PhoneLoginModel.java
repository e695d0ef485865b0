/*
 * Phone account model for an activity: logs in, fetches the user profile and registers a new
 * account. Each method obtains the UserService Retrofit interface from the repository manager and
 * returns that service's Observable without transforming it. Login and registration both yield
 * LoginData wrapped in DBaseResult. Gson and Application are held until onDestroy clears them.
 */
package com.ixsafen.dznews.mvp.model.data.login;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PhoneLoginModel extends BaseModel implements PhoneLoginContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PhoneLoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the model then releases Gson and Application so they are not
        // held past destruction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<DBaseResult<LoginData>> login(PhoneLoginParam param) {
        // Sends the phone login parameters as given and returns the service's Observable of
        // LoginData unchanged.
        return mRepositoryManager.obtainRetrofitService(UserService.class).login(param);
    }

    @Override
    public Observable<DBaseResult<DUser>> getUserInfo(DBaseCommParam param) {
        // Takes the shared DBaseCommParam type rather than a method-specific param.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(param);
    }

    @Override
    public Observable<DBaseResult<LoginData>> register(RegisterParam param) {
        // Registration returns the same LoginData result type as login, so callers can handle both
        // responses the same way.
        return mRepositoryManager.obtainRetrofitService(UserService.class).register(param);
    }
}
