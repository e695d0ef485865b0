/*
 * Request body carrying the user's new name; the setter returns this so it chains straight after
 * the constructor that fills the common fields.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The user's new name (POST body).
 */
public class UpdateUserNameParam extends DBaseCommParam {

    private String userName;

    public UpdateUserNameParam(Context context) {
        super(context);
    }

    public UpdateUserNameParam userName(String userName) {
        this.userName = userName;
        return this;
    }
}
