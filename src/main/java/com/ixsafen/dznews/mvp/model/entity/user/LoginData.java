/*
 * Holds the Token and UserId for a login, plus a boolean that stays false until set.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

public class LoginData {
    private boolean isFromH5;
    private String Token;
    private long UserId;

    public String getToken() {
        return this.Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    public long getUserId() {
        return this.UserId;
    }

    public void setUserId(long userId) {
        this.UserId = userId;
    }

    public boolean isFromH5() {
        return this.isFromH5;
    }

    /**
     * The setter drops the field's "is" prefix: setFromH5 writes isFromH5.
     */
    public void setFromH5(boolean fromH5) {
        this.isFromH5 = fromH5;
    }
}
