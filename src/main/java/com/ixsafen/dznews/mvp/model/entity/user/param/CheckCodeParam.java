package com.ixsafen.dznews.mvp.model.entity.user.param;

/**
 * A captcha to check for a mobile number. It carries no common fields.
 */
public class CheckCodeParam {

    private String mobile;
    private String captcha;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
