/*
 * Builds the network requests for one live broadcast's detail screen: the broadcast info, its
 * paged list of text reports, and adding a like or a comment to a report. Each request method
 * fills a parameter object and joins the base address from NoahLiveConfigure with a fixed endpoint
 * path. It hands both to the NoahLiveService Retrofit interface, fetched from the repository
 * manager on every call. The Observable comes back without a subscription, and
 * NoahLiveDetailPresenter sets the threads, retries and result handling. The Gson and Application
 * references are held only until onDestroy.
 */
package com.dravator.live.model;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.entity.param.NoahLiveDetailParam;
import com.dravator.live.entity.param.NoahLiveReportCommentParam;
import com.dravator.live.entity.param.NoahLiveReportLikeParam;
import com.dravator.live.entity.param.NoahLiveReportListParam;
import com.dravator.live.model.api.NoahLiveService;
import com.dravator.xinhuasdk.di.scope.ActivityScope;
import com.dravator.xinhuasdk.integration.IRepositoryManager;
import com.dravator.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class NoahLiveDetailModel extends BaseModel implements NoahLiveDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NoahLiveDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Calls the base teardown first, then drops the Gson and Application references, so both are
     * null for anything that touches this model afterward.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<NoahLiveBaseResponse<NoahLiveEntity>> getLiveDetail(long id, int upNum) {
        NoahLiveDetailParam noahLiveDetailParam = new NoahLiveDetailParam();
        String url = NoahLiveConfigure.getLiveAddressIp() + "/h5/live/getInfo.json";
        noahLiveDetailParam.setId(id);
        noahLiveDetailParam.setUpNum(upNum);
        noahLiveDetailParam.setIdentityType("app");
        return mRepositoryManager.obtainRetrofitService(NoahLiveService.class).getLiveDetail(url, noahLiveDetailParam);
    }

    @Override
    public Observable<NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>>> getReportList(long id, int page) {
        NoahLiveReportListParam noahLiveReportListParam = new NoahLiveReportListParam();
        String url = NoahLiveConfigure.getLiveAddressIp() + "/h5/report/getById.json";
        noahLiveReportListParam.setId(id);
        noahLiveReportListParam.setPage(page);
        return mRepositoryManager.obtainRetrofitService(NoahLiveService.class).getById(url, noahLiveReportListParam);
    }

    @Override
    public Observable<NoahLiveBaseResponse> addLike(long reportId, String reviewer, String userId) {
        NoahLiveReportLikeParam noahLiveReportLikeParam = new NoahLiveReportLikeParam();
        String url = NoahLiveConfigure.getLiveAddressIp() + "/h5/comment/addLike.json";
        noahLiveReportLikeParam.setCompanyId(NoahLiveConfigure.getCompanyId());
        noahLiveReportLikeParam.setReportId(reportId);
        noahLiveReportLikeParam.setReviewer(reviewer);
        noahLiveReportLikeParam.setUserId(userId);
        noahLiveReportLikeParam.setUserType("app");
        return mRepositoryManager.obtainRetrofitService(NoahLiveService.class).addLike(url, noahLiveReportLikeParam);
    }

    @Override
    public Observable<NoahLiveBaseResponse> addComment(long liveId, long reportId, String content, String reviewer, String userId) {
        NoahLiveReportCommentParam noahLiveReportCommentParam = new NoahLiveReportCommentParam();
        String url = NoahLiveConfigure.getLiveAddressIp() + "/h5/comment/addComment.json";
        noahLiveReportCommentParam.setCompanyId(NoahLiveConfigure.getCompanyId());
        noahLiveReportCommentParam.setLiveId(liveId);
        noahLiveReportCommentParam.setReportId(reportId);
        noahLiveReportCommentParam.setContent(content);
        noahLiveReportCommentParam.setReviewer(reviewer);
        noahLiveReportCommentParam.setUserId(userId);
        noahLiveReportCommentParam.setUserType("app");
        return mRepositoryManager.obtainRetrofitService(NoahLiveService.class).addComment(url, noahLiveReportCommentParam);
    }
}
