/*
 * Request body carrying the new avatar address; the setter returns this so it chains straight
 * after the constructor that fills the common fields.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The user's new avatar address (POST body).
 */
public class UpdateUserHeadParam extends DBaseCommParam {

    private String avatar;

    public UpdateUserHeadParam(Context context) {
        super(context);
    }

    public UpdateUserHeadParam avatar(String avatar) {
        this.avatar = avatar;
        return this;
    }
}
