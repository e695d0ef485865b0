/*
 * Retrofit declarations for the configuration calls made around startup: app init, version check,
 * footer menu, splash picture, and login and user-centre settings. Init POSTs an InitParam as the
 * body, and every other call is a GET whose map entries each become a query parameter. All return
 * an RxJava Observable of DBaseResult, which Retrofit can only produce with an RxJava call adapter
 * registered on the instance that creates this service.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.CheckUpdateData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.param.InitParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * For the query-map methods, Retrofit throws on a null map or a null key or value instead of
 * skipping the entry.
 */
public interface ConfigService {

    /**
     * 应用初始化
     */
    @POST("Service/MainSvr.svc/init")
    Observable<DBaseResult<AppInitData>> initApp(@Body InitParam initParam);


    /**
     * 获取版本更新相关数据
     */
    @GET("Service/MainSvr.svc/GetVersion")
    Observable<DBaseResult<CheckUpdateData>> checkversion(@QueryMap Map<String, String> params);

    /**
     * 获取底部菜单图标及标题
     */
    @GET("Service/IndexSvr.svc/getFooter")
    Observable<DBaseResult<List<CarouselNews>>> getFooterData(@QueryMap Map<String, String> params);

    /**
     * 获取引导页图片数据
     */
    @GET("Service/MainSvr.svc/getSplash")
    Observable<DBaseResult<SplashPicture>> getSplash(@QueryMap Map<String, String> appId);

    /**
     * 获取登录配置信息
     */
    @GET("Service/MainSvr.svc/GetLoginConfigs")
    Observable<DBaseResult<ArrayList<LoginConfig>>> getLoginConfigs(@QueryMap Map<String, String> appId);

    /**
     * 用户中心配置信息
     */
    @GET("Service/MainSvr.svc/GetUserConfigs")
    Observable<DBaseResult<ArrayList<UserConfig>>> getUserConfigs(@QueryMap Map<String, String> appId);
}
