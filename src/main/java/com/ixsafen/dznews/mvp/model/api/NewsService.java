/*
 * Retrofit declarations for news content: the home page, news lists, details and comments, themes,
 * module lists, user uploads, department submissions, video and live details, like and share
 * actions, hot words and search. Reads are GETs whose arguments come from a string query map or a
 * single @Query value, and writes are POSTs that send a param object as the body. Every method
 * returns an RxJava Observable of DBaseResult. With Retrofit's RxJava adapter, a non-2xx HTTP
 * status reaches the subscriber as an error, not as a result.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.param.ForwardParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepDetailContent;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.DepUploadData;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.LiveDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.ModilarListData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.ThemeMoreInfoData;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.core.param.UploadContentParam;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getContentNewsList and getContentNewsListBase share a signature and result type, so the method
 * chosen is all that decides the endpoint. Single-value queries behave differently from maps: the
 * primitive long depId behind the depID query is always sent, while a null appId, dataType or id
 * String is dropped from the URL. likeHateNews and cancelLikeHateNews post the same PraiseParam
 * type to different paths, and forwardNews takes the ForwardParam that
 * CommentBarContract.Model.shareSuc also uses. Comment lists use CommentItemData, the item type of
 * UserService.getMineCommentList. Search has no paging arguments in its signature, so any page
 * values travel in the params map.
 */
public interface NewsService {

    /**
     * 获取首页数据
     */
    @GET("Service/IndexSvr.svc/GetIndexPage")
    Observable<DBaseResult<IndexPageData>> getIndexPage(@QueryMap Map<String, String> params);

    /**
     * 获取新闻列表
     */
    @GET("Service/ContentSvr.svc/GetContentList")
    Observable<DBaseResult<NewsListData>> getContentNewsList(@QueryMap Map<String, String> params);

    /**
     * 获取新闻列表(不包含栏目层级结构)
     */
    @GET("Service/ContentSvr.svc/GetContentListBase")
    Observable<DBaseResult<NewsListData>> getContentNewsListBase(@QueryMap Map<String, String> params);


    /**
     * 获取新闻详情-简化
     */
    @GET("Service/ContentSvr.svc/GetContentDetail")
    Observable<DBaseResult<SimpleNews>> getNewsDetail(@QueryMap Map<String, String> params);

    /**
     * 获取新闻跟帖
     */
    @GET("Service/ContentSvr.svc/GetContentComment")
    Observable<DBaseResult<ArrayList<CommentItemData>>> getDetailComments(@QueryMap Map<String, String> params);

    /**
     * 获取主题信息
     */
    @GET("Service/ContentSvr.svc/GetContentTheme")
    Observable<DBaseResult<ThemeInfoData>> getThemeTetailInfo(@QueryMap Map<String, String> params);

    /**
     * 获取更多主题相关信息
     */
    @GET("Service/ContentSvr.svc/GetThemeByContent")
    Observable<DBaseResult<ThemeMoreInfoData>> getMoreThemeInfo(@QueryMap Map<String, String> params);


    /**
     * 获取模块下级列表
     */
    @GET("Service/ContentSvr.svc/GetModilarList")
    Observable<DBaseResult<ModilarListData>> getModilarListData(@QueryMap Map<String, String> params);


    /**
     * 发布新闻
     */
    @POST("Service/UserSvr.svc/UploadByBase")
    Observable<DBaseResult> uploadContent(@Body UploadContentParam params);

    /**
     * 获取上传素材
     */
    @GET("Service/ContentSvr.svc/GetUploadContent")
    Observable<DBaseResult<UploadContentItemData>> getUploadContent(@QueryMap Map<String, String> params);

    /**
     * 获取上传素材列表
     */
    @GET("Service/ContentSvr.svc/GetUploadContentList")
    Observable<DBaseResult<List<UploadContentItemData>>> getUploadContentList(@QueryMap Map<String,String> params);

    /**
     * 获取政务上传内容列表
     */
    @GET("Service/DepartmentSvr.svc/GetUploadContentList")
    Observable<DBaseResult<List<DepUploadData>>> getDepUploadContentList(@QueryMap Map<String, String> params);



    /**
     * 根据部门ID获取下属模块
     */
    @GET("Service/DepartmentSvr.svc/GetDepModelsById")
    Observable<DBaseResult<List<SubDepData>>> getDepModelsById(@Query(value = "depID") long depId);


    /**
     * 查询栏目下政务(分享线索)模块
     */
    @GET("Service/DepartmentSvr.svc/GetDepModilarData")
    Observable<DBaseResult<List<DepModilarData>>> getDepModilarData(@Query(value = "appId") String appId);

    /**
     * 获取政务(分享线索)分类信息及描述
     */
    @GET("Service/MainSvr.svc/GetModelsByDatatype")
    Observable<DBaseResult<List<DepQuizTypeData>>> getModelsByDatatype(@Query(value = "dataType") String dataType);

    /**
     * 政务(分享线索)提交
     */
    @POST("Service/DepartmentSvr.svc/SaveDepUpload")
    Observable<DBaseResult> saveDepUpload(@Body DepUploadParam dBaseCommParam);

    /**
     * 获取政务内容详情
     */
    @GET("Service/DepartmentSvr.svc/GetDepUploadDetail")
    Observable<DBaseResult<DepDetailContent>> getWZNewsDetail(@Query(value = "id") String id);

    /***
     *获取视频详情
     * */
    @GET("Service/ContentSvr.svc/GetContentDetailByVideo")
    Observable<DBaseResult<VideoDetailEntity>> getVideoDetail(@QueryMap Map<String, String> params);


    /***
     *点赞
     * */
    @POST("Service/UserSvr.svc/Praise")
    Observable<DBaseResult> likeHateNews(@Body PraiseParam praiseParam);

    /***
     *取消喜欢/讨厌
     * */
    @POST("Service/UserSvr.svc/PraiseCancal")
    Observable<DBaseResult> cancelLikeHateNews(@Body PraiseParam praiseParam);

    /***
     *分享计数
     * */
    @POST("Service/UserSvr.svc/Share")
    Observable<DBaseResult> forwardNews(@Body ForwardParam forwardParam);

    /***
     *获取直播专题
     * */
    @GET("Service/ContentSvr.svc/GetContentDetailByPlaybill")
    Observable<DBaseResult<LiveDetailEntity>> getLiveDetail(@QueryMap Map<String, String> params);

    /**
     * Hot search words
     */
    @GET("Service/ContentSvr.svc/GetHotWords")
    Observable<DBaseResult<ArrayList<String>>> getHotWords(@QueryMap Map<String, String> params);

    /**
     * News found for the search key, paged
     */
    @GET("Service/ContentSvr.svc/GetSearchList")
    Observable<DBaseResult<ArrayList<SimpleNews>>> getSearchList(@QueryMap Map<String, String> params);


}
