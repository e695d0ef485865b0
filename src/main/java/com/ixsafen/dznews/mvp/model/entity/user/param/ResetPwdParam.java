/*
 * Builds password-reset parameters on DBaseCommParam: mobile, captcha and a new password, each set
 * by a chained method that returns this.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class ResetPwdParam extends DBaseCommParam {
    private String captcha;
    private String mobile;
    private String password;

    public ResetPwdParam(Context context) {
        super(context);
    }

    /**
     * The stored password is MD5.get32MD5Str of the argument, not the argument.
     */
    public ResetPwdParam password(String password) {
        this.password = MD5.get32MD5Str(password);
        return this;
    }

    public ResetPwdParam captcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public ResetPwdParam mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
}
