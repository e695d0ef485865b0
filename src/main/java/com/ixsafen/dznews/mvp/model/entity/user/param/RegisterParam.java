/*
 * Builds registration parameters on top of DBaseCommParam through chained setters that each assign
 * one field and return this. The order of calls does not matter, and a second call to the same
 * method overwrites the earlier value.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class RegisterParam extends DBaseCommParam {
    private int accountType;
    private String captcha;
    private String mobile;
    private String openId;
    private String password;
    private String userName;

    public RegisterParam(Context context) {
        super(context);
    }

    public RegisterParam userName(String userName) {
        this.userName = userName;
        return this;
    }

    public RegisterParam mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    /**
     * Keeps the value MD5.get32MD5Str returns for pwd in place of pwd.
     */
    public RegisterParam password(String pwd) {
        this.password = MD5.get32MD5Str(pwd);
        return this;
    }

    public RegisterParam captcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    public RegisterParam accountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public RegisterParam openId(String openId) {
        this.openId = openId;
        return this;
    }
}
