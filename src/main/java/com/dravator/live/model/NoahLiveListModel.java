/*
 * Builds the request for one page of live broadcasts belonging to the configured company, for a
 * fragment-scoped list screen. It follows the same pattern as the detail model: fill a parameter
 * object and join the configured base address with a fixed path. It then returns the Retrofit
 * service's Observable for NoahLiveListPresenter to subscribe to.
 */
package com.dravator.live.model;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.contract.NoahLiveListContract;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.entity.param.NoahLiveListParam;
import com.dravator.live.model.api.NoahLiveService;
import com.dravator.xinhuasdk.di.scope.FragmentScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

@FragmentScope
public class NoahLiveListModel extends BaseModel implements NoahLiveListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NoahLiveListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<NoahLiveBaseResponse<ArrayList<NoahLiveEntity>>> getNoahSenseLiveList(int page) {
        NoahLiveListParam noahLiveListParam = new NoahLiveListParam();
        String url = NoahLiveConfigure.getLiveAddressIp() + "/h5/live/getListByCompany.json";
        noahLiveListParam.setCompanyId(NoahLiveConfigure.getCompanyId());
        noahLiveListParam.setPage(page);
        return mRepositoryManager.obtainRetrofitService(NoahLiveService.class).getLiveList(url, noahLiveListParam);
    }
}
