// Stand-in for Getui's GTCmdMessage (com.igexin.sdk): no push service can be had here.
package com.igexin.sdk.message;

import java.io.Serializable;

/** The result of a command sent to the push service (e.g. a feedback report). */
public class GTCmdMessage implements Serializable {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
