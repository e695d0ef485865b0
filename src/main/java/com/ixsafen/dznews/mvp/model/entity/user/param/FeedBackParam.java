/*
 * Request body carrying the feedback text, set once in the constructor together with the common
 * fields built from the Context; nothing changes it later.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The user's feedback text (POST body).
 */
public class FeedBackParam extends DBaseCommParam {

    private String uploadContent;

    public FeedBackParam(Context context, String uploadContent) {
        super(context);
        this.uploadContent = uploadContent;
    }
}
