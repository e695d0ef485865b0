// Stand-in for Getui's GTTransmitMessage (com.igexin.sdk): no push service can be had here.
package com.igexin.sdk.message;

import java.io.Serializable;

/** A pass-through message: the app's own payload, with the ids the feedback report names. */
public class GTTransmitMessage implements Serializable {
    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
