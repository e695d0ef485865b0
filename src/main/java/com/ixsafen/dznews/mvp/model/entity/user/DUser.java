/*
 * Holds the signed-in user's id, name, avatar and mobile, readable only through getters; being
 * Serializable, it can be written to a stream or put in an Intent whole.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

import java.io.Serializable;

/**
 * The signed-in user as LoginUserData gives it.
 */
public class DUser implements Serializable {

    private long Id;
    private String Username;
    private String Avatar;
    private String Mobile;

    public long getId() {
        return Id;
    }

    public String getUsername() {
        return Username;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getMobile() {
        return Mobile;
    }
}
