/*
 * Builds the request parameters for an account login on top of DBaseCommParam. Each builder method
 * sets one field and returns this, so calls chain.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class PhoneLoginParam extends DBaseCommParam {
    /**
     * None of these fields has a getter in this class.
     */
    private String account;
    private int accountType;
    private String openId;
    private String password;

    public PhoneLoginParam(Context context) {
        super(context);
    }

    public PhoneLoginParam account(String account) {
        this.account = account;
        return this;
    }

    /**
     * Stores what MD5.get32MD5Str returns for the argument, not the argument itself.
     */
    public PhoneLoginParam password(String password) {
        this.password = MD5.get32MD5Str(password);
        return this;
    }

    public PhoneLoginParam accountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public PhoneLoginParam openId(String openId) {
        this.openId = openId;
        return this;
    }
}
