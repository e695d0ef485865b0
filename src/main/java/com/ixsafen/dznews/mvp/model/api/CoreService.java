/*
 * Retrofit declarations for navigation and module columns, atlas details, local-area apps,
 * department lists, hot content and push messages. Most methods pass a string query map and wrap
 * the response in DBaseResult. getDepData sends one appId query value, and initLocalApp POSTs the
 * same InitParam body type as ConfigService.initApp but to a different path.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.core.LocalAppParent;
import com.ixsafen.dznews.mvp.model.entity.core.LocalItem;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.core.PictureDetailData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.push.PushItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps any
 * path segments the base URL ends with.
 */
public interface CoreService {

    /**
     * 获取下级栏目列表
     */
    @GET("Service/IndexSvr.svc/GetNavigation")
    Observable<DBaseResult<NavigationData>> getNavigatorData(@QueryMap Map<String, String> params);

    /**
     * 获取模块下级栏目列表
     */
    @GET("Service/ContentSvr.svc/GetModilarNavigation")
    Observable<DBaseResult<List<CarouselNews>>> getModilarNavigatorData(@QueryMap Map<String, String> params);

    /**
     * 获取图集详情
     */
    @GET("Service/ContentSvr.svc/GetContentAtlas")
    Observable<DBaseResult<PictureDetailData>> getPictureDetail(@QueryMap Map<String, String> params);


    /**
     * 获取本地首页板块
     */
    @POST("Service/MainSvr.svc/LocalInit")
    Observable<DBaseResult<AppInitData>> initLocalApp(@Body InitParam initParam);

    /**
     *获取本地应用列表
     */
    @GET("Service/MainSvr.svc/GetLocal")
    Observable<DBaseResult<List<LocalAppParent>>> getLocalApps(@QueryMap Map<String, String> params);

    /**
     *获取本地默认应用
     */
    @GET("Service/MainSvr.svc/GetLocalAuto")
    Observable<DBaseResult<LocalItem>> getLocalAppItem(@QueryMap Map<String, String> params);

    /**
     *搜索本地
     */
    @GET("Service/MainSvr.svc/GetLocalSearch")
    Observable<DBaseResult<List<LocalItem>>> searchLocalApp(@QueryMap Map<String, String> params);


    @GET("Service/DepartmentSvr.svc/GetDepList")
    Observable<DBaseResult<List<DepData>>> getDepData(@Query(value = "appId") String appId);

    /**
     * Returns a list of SimpleNews, the same item type NewsService uses for search results and
     * news detail.
     */
    @GET("Service/ContentSvr.svc/GetContentByIsHot")
    Observable<DBaseResult<List<SimpleNews>>> getContentByIsHot(@QueryMap Map<String, String> params);

    /**
     * The response body is parsed straight into PushItem. This is the only method here without the
     * DBaseResult wrapper.
     */
    @GET("Service/MainSvr.svc/GetPushMessage")
    Observable<PushItem> getPushInfo(@QueryMap Map<String, String> params);
}
