/*
 * Retrofit declarations for account and user-centre calls: login, registration, logout, profile
 * reads and updates, verification codes, avatar upload, password reset, feedback, SMS code checks,
 * collections, and lists of the user's comments, replies and pushes. Writes and the profile read
 * are POSTs that send a param object as the body, while the list reads and verifyCaptcha are GETs
 * driven by a string query map. uploadUserHead is the only multipart request. Each method returns
 * an RxJava Observable of DBaseResult, using the raw DBaseResult type for calls that declare no
 * payload.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.model.entity.user.PushListItemData;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;
import com.ixsafen.dznews.mvp.model.entity.user.param.CollectionParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.FeedBackParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.PhoneLoginParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.RegisterParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.ResetPwdParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateMobileParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdatePasswordParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserHeadParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.UpdateUserNameParam;
import com.ixsafen.dznews.mvp.model.entity.user.param.VerificationCodeParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface UserService {


    /**
     * 获取评论列表
     */
    @GET("Service/UserSvr.svc/GetUserComment")
    Observable<DBaseResult<ArrayList<CommentItemData>>> getMineCommentList(@QueryMap Map<String, String> params);


    /**
     * 登陆
     */
    @POST("Service/UserSvr.svc/login")
    Observable<DBaseResult<LoginData>> login(@Body PhoneLoginParam phoneLoginParam);

    /**
     * 注册
     */
    @POST("Service/UserSvr.svc/register")
    Observable<DBaseResult<LoginData>> register(@Body RegisterParam registerParam);

    /**
     * 退出登陆
     */
    @POST("Service/UserSvr.svc/Logout")
    Observable<DBaseResult> loginOut(@Body DBaseCommParam dBaseCommParam);

    /**
     * 获取推送列表
     */
    @GET("Service/MainSvr.svc/GetPushList")
    Observable<DBaseResult<ArrayList<PushListItemData>>> getPushList(@QueryMap Map<String, String> params);


    /**
     * 获取回复列表
     */
    @GET("Service/ContentSvr.svc/GetContentReplyListByUserId")
    Observable<DBaseResult<ArrayList<ReplyItemData>>> getReplyList(@QueryMap Map<String, String> params);

    /**
     * 获取用户信息
     */
    @POST("Service/UserSvr.svc/LoginUserData")
    Observable<DBaseResult<DUser>> getUserInfo(@Body DBaseCommParam dBaseCommParam);

    /**
     * 获取验证码
     */
    @POST("Service/UserSvr.svc/requirecaptcha")
    Observable<DBaseResult<String>> getVerifyCode(@Body VerificationCodeParam verificationCodeParam);

    /**
     * 更新用户手机
     */
    @POST("Service/UserSvr.svc/UpdateUserMobile")
    Observable<DBaseResult> updateMobile(@Body UpdateMobileParam updateMobileParam);

    /**
     * 更新用户密码
     */
    @POST("Service/UserSvr.svc/UpdateUserPassword")
    Observable<DBaseResult> updatePassword(@Body UpdatePasswordParam updatePasswordParam);

    /**
     * 更新用户昵称
     */
    @POST("Service/UserSvr.svc/UpdateUserName")
    Observable<DBaseResult> updateUserName(@Body UpdateUserNameParam updateUserNameParam);

    /**
     * 更新用户头像
     */
    @POST("Service/UserSvr.svc/UpdateUserHead")
    Observable<DBaseResult> updateUserAvatar(@Body UpdateUserHeadParam updateUserHeadParam);

    /**
     * 上传头像
     */
    @Multipart
    @POST("App/Upload/SaveFile.ashx?act=UserHead")
    Observable<DBaseResult<String>> uploadUserHead(@Part MultipartBody.Part file);

    /**
     * 忘记密码
     */
    @POST("Service/UserSvr.svc/ResetUserPassword")
    Observable<DBaseResult> resetPwd(@Body ResetPwdParam resetPwdParam);

    /**
     *意见反馈
     */
    @POST("Service/UserSvr.svc/UserFeedBack")
    Observable<DBaseResult> userFeedBack(@Body FeedBackParam feedBackParam);

    /**
     *短信验证
     */
    @GET("Service/UserSvr.svc/VerifyCaptcha")
    Observable<DBaseResult> verifyCaptcha(@QueryMap Map<String, String> params);

    /**
     * 收藏
     */
    @POST("Service/UserSvr.svc/Collection")
    Observable<DBaseResult> collection(@Body CollectionParam collectionParam);
}
