/*
 * One allowed login option: an Id and a LoginType to compare with the constants below.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

public class LoginConfig implements Serializable {
    /**
     * Values 0, 1, 2 and 4; nothing here checks that LoginType equals one of them.
     */
    public static final int LOGIN_NORMAL = 0;
    public static final int LOGIN_WEIXIN = 1;
    public static final int LOGIN_QQ = 2;
    public static final int LOGIN_SINA = 4;

    /**
     * Id : 1
     * LoginType : 0
     */

    private int Id;
    private int LoginType;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }
}
