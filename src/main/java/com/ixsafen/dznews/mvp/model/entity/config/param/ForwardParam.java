/*
 * Request parameters for forwarding one piece of content, adding a content id and a channel value
 * to the common parameter base.
 */
package com.ixsafen.dznews.mvp.model.entity.config.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class ForwardParam extends DBaseCommParam{


    /**
     * Each constant sets a single distinct bit, with values 1, 2, 4, 8, 16, 32 and 64, so they can
     * be combined with | and tested with &. For example, FORWORD_2_WEIBO | FORWORD_2_QQ_ZONE is
     * 33.
     */
    public static final int FORWORD_2_WEIBO = 0x01;
    public static final int FORWORD_2_WECHART_CIRCLE = 0x01 << 1;
    public static final int FORWORD_2_WECHART_FRIEND = 0x01 << 2;
    public static final int FORWORD_2_WECHART_SMS = 0x01 << 3;
    public static final int FORWORD_2_QQ_FRIEND = 0x01 << 4;
    public static final int FORWORD_2_QQ_ZONE = 0x01 << 5;
    public static final int FORWORD_2_EMAIL = 0x01 << 6;


    /**
     * With the one-argument constructor, contentId stays 0 and channel stays 0, and 0 matches none
     * of the constants above until the setters are called.
     */
    private long contentId = 0;
    private int channel;

    public ForwardParam(Context context) {
        super(context);
    }

    /**
     * Hands the context to the base class first, then stores the two values without checking them.
     */
    public ForwardParam(Context context, long contentId, int channel) {
        super(context);
        this.contentId = contentId;
        this.channel = channel;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
