/*
 * Builds the body of a new comment or reply. The constructor fills the common fields from the
 * Context, and each setter stores one value and returns this so calls can be chained, e.g. new
 * AddCommentParam(ctx).contentId(12).contentText(text).
 */
package com.ixsafen.dznews.mvp.model.entity.comment.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * A comment or a reply on a content (POST body of Comment). A top-level comment has replyId and
 * replyUserId 0.
 */
public class AddCommentParam extends DBaseCommParam {

    private long contentId;
    private String contentText;
    /**
     * Left unset, replyId and replyUserId keep Java's default of 0, which is the top-level case,
     * so a plain comment can skip both reply setters.
     */
    private long replyId;
    private long replyUserId;
    private String replyUserName;
    private long type;

    public AddCommentParam(Context context) {
        super(context);
    }

    public AddCommentParam contentId(long contentId) {
        this.contentId = contentId;
        return this;
    }

    public AddCommentParam contentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public AddCommentParam replyId(long replyId) {
        this.replyId = replyId;
        return this;
    }

    public AddCommentParam replyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
        return this;
    }

    public AddCommentParam replyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
        return this;
    }

    public AddCommentParam type(long type) {
        this.type = type;
        return this;
    }
}
