package com.dravator.live.model.api;

import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.base.NoahLiveBaseResponse;
import com.dravator.live.entity.param.NoahLiveDetailParam;
import com.dravator.live.entity.param.NoahLiveListParam;
import com.dravator.live.entity.param.NoahLiveReportCommentParam;
import com.dravator.live.entity.param.NoahLiveReportLikeParam;
import com.dravator.live.entity.param.NoahLiveReportListParam;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The live platform's endpoints. Each call takes the full URL (NoahLiveConfigure's address and the
 * endpoint's path) and sends its param as the JSON body.
 */
public interface NoahLiveService {

    /**
     * 获取直播列表
     */
    @POST
    Observable<NoahLiveBaseResponse<ArrayList<NoahLiveEntity>>> getLiveList(@Url String url, @Body NoahLiveListParam param);

    /**
     * 获取直播详情
     */
    @POST
    Observable<NoahLiveBaseResponse<NoahLiveEntity>> getLiveDetail(@Url String url, @Body NoahLiveDetailParam param);

    /**
     * 获取直播报道列表
     */
    @POST
    Observable<NoahLiveBaseResponse<ArrayList<NoahLiveReportEntity>>> getById(@Url String url, @Body NoahLiveReportListParam param);

    /**
     * 点赞
     */
    @POST
    Observable<NoahLiveBaseResponse> addLike(@Url String url, @Body NoahLiveReportLikeParam param);

    /**
     * 评论
     */
    @POST
    Observable<NoahLiveBaseResponse> addComment(@Url String url, @Body NoahLiveReportCommentParam param);
}
