/*
 * Request body for changing the mobile number: the new number and the captcha sent to it are set
 * by chaining setters, each returning this, after the Context-built common fields.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * A new mobile number with its captcha (POST body).
 */
public class UpdateMobileParam extends DBaseCommParam {

    private String mobile;
    private String captcha;

    public UpdateMobileParam(Context context) {
        super(context);
    }

    public UpdateMobileParam mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public UpdateMobileParam captcha(String captcha) {
        this.captcha = captcha;
        return this;
    }
}
