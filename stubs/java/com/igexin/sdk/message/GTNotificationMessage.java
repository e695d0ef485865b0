// Stand-in for Getui's GTNotificationMessage (com.igexin.sdk): no push service can be had here.
package com.igexin.sdk.message;

import java.io.Serializable;

/** A notification the push service showed: its ids, title and text. */
public class GTNotificationMessage implements Serializable {
    private final String taskId;
    private final String messageId;
    private final String title;
    private final String content;

    public GTNotificationMessage(String taskId, String messageId, String title, String content) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
