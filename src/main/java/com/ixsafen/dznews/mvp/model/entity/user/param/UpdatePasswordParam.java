/*
 * Builds the parameters for a password update on DBaseCommParam, holding only the password.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class UpdatePasswordParam extends DBaseCommParam {
    private String password;

    public UpdatePasswordParam(Context context) {
        super(context);
    }

    /**
     * Stores MD5.get32MD5Str of the argument and returns this for chaining.
     */
    public UpdatePasswordParam password(String password) {
        this.password = MD5.get32MD5Str(password);
        return this;
    }
}
