package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * A captcha request for a mobile number (POST body); captchaType 1 register, 2 reset password, 4
 * change mobile or verify a phone.
 */
public class VerificationCodeParam extends DBaseCommParam {

    private String mobile;
    private String countryCode;
    private int captchaType;

    public VerificationCodeParam(Context context) {
        super(context);
    }

    public VerificationCodeParam mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public VerificationCodeParam countryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public VerificationCodeParam captchaType(int captchaType) {
        this.captchaType = captchaType;
        return this;
    }
}
