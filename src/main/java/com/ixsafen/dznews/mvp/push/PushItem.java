/*
 * Models a push message with a status, a message text and a PushChildItem payload, and adapts it
 * to BasePushItem. The shown text comes from the payload's push content and falls back to the
 * message. The payload's object type selects message-centre or news-detail handling, while title,
 * image, big picture, news type and dialog answers are fixed.
 */
package com.ixsafen.dznews.mvp.push;

import android.text.TextUtils;

import com.dravator.xinhuasdk.push.BasePushItem;
import com.ixsafen.dznews.mvp.model.entity.push.PushChildItem;

public class PushItem extends BasePushItem {
    /**
     * 只显示推送消息
     */
    public static final int PUSH_TYPE_ONLY_NOTIFICATION = 1;
    /**
     * 显示推送消息，并点击后跳转 广告 链接
     */
    public static final int PUSH_TYPE_AD_WEB_LIKN = 2;
    /**
     * Object type matched by isNewsNotification.
     */
    public static final int PUSH_TYPE_NEWS_DETAIL = 4;

    /**
     * 显示个推消息，并点击后跳转 消息中心
     */
    public static final int PUSH_TYPE_MESSAGE_CENTER = 8;
    private String Status;
    private String Message;
    private PushChildItem Data;


    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public PushChildItem getData() {
        return Data;
    }

    public void setData(PushChildItem Data) {
        this.Data = Data;
    }


    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getContent() {

        // With no payload, or a payload whose push content is empty, Message is returned; for
        // example, Data with push content "" yields Message, which may itself be null.
        return Data == null ? Message : TextUtils.isEmpty(Data.getPushContent()) ? Message : Data.getPushContent();
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public boolean isShowBigPictrue() {
        return false;
    }

    @Override
    public boolean isMulti() {
        // Matches objType to 8 by equality only; a payload of any other type, or no payload, gives
        // false.
        return Data != null && Data.getObjType() == PUSH_TYPE_MESSAGE_CENTER;
    }

    @Override
    public boolean isNewsNotification() {
        return Data != null && Data.getObjType() == PUSH_TYPE_NEWS_DETAIL;
    }

    @Override
    public int getNewsType() {
        return 0;
    }

    @Override
    public boolean isShowGetuiDialog() {
        return false;
    }
}
