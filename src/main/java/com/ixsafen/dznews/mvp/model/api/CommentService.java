/*
 * Declares one Retrofit endpoint: addComment POSTs an AddCommentParam as the request body and gets
 * back a DBaseResult with no typed payload.
 */
package com.ixsafen.dznews.mvp.model.api;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.comment.param.AddCommentParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentService {


    /**
     * 新闻评论
     */
    @POST("Service/UserSvr.svc/Comment")
    Observable<DBaseResult> addComment(@Body AddCommentParam params);




}
