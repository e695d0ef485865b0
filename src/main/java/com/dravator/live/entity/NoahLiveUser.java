package com.dravator.live.entity;

/**
 * The app's logged-in user as the live module sees it: the nickname signs likes and comments, the
 * account identifies the user to the live platform.
 */
public class NoahLiveUser {
    private String userId;
    private String userNick;
    private String account;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
