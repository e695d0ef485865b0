/*
 * Requests department module data, the sub-entries under a module id and quiz types by data type,
 * and handles captcha request, captcha check and upload submission. Module, type and upload calls
 * go to NewsService, and the captcha calls go to UserService. Each service is obtained from the
 * repository manager per call, and its Observable is returned unchanged. getDepModilarList is the
 * one method that reads the Application, so it depends on the model not having been destroyed yet.
 */
package com.ixsafen.dznews.mvp.model.data.main;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.api.UserService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.CheckCodeParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class DepQuizModel extends BaseModel implements DepQuizContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DepQuizModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After this runs mApplication is null, and getDepModilarList would then hand that null to
     * DUtils.getAppId. Call that method only before teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The module list is selected by the app id that DUtils.getAppId derives from the Application,
     * not by any caller argument.
     */
    @Override
    public Observable<DBaseResult<List<DepModilarData>>> getDepModilarList() {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getDepModilarData(DUtils.getAppId(mApplication));
    }

    /**
     * The id passed in is sent to the service as is; this code does no range or zero check.
     */
    @Override
    public Observable<DBaseResult<List<SubDepData>>> getDepModelsById(long id) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getDepModelsById(id);
    }

    @Override
    public Observable<DBaseResult<List<DepQuizTypeData>>> getModelsByDatatype(String dataType) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getModelsByDatatype(dataType);
    }

    /**
     * getCaptcha sends its VerificationCodeParam object unchanged, while checkCaptcha converts its
     * CheckCodeParam through ClassToMap.objectToMap. The two halves of the captcha flow therefore
     * encode their requests differently.
     */
    @Override
    public Observable<DBaseResult<String>> getCaptcha(VerificationCodeParam param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVerifyCode(param);
    }

    @Override
    public Observable<DBaseResult> checkCaptcha(CheckCodeParam mParam) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).verifyCaptcha(ClassToMap.objectToMap(mParam));
    }

    /**
     * Submission yields a raw DBaseResult with no type argument, so callers get no typed body from
     * it.
     */
    @Override
    public Observable<DBaseResult> saveDepUpload(DepUploadParam submitParam) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).saveDepUpload(submitParam);
    }
}
