/*
 * Login event holding a single boolean, isFromH5, set by the constructor and changeable through
 * its setter.
 */
package com.ixsafen.dznews.event;

public class LoginEvent {

    private boolean isFromH5;

    public LoginEvent(boolean isFromH5) {
        this.isFromH5 = isFromH5;
    }

    public boolean isFromH5() {
        return isFromH5;
    }

    public void setFromH5(boolean fromH5) {
        isFromH5 = fromH5;
    }
}
