/*
 * Holds one reply record as plain fields with getters and setters. It covers the reply text and
 * time; the replier's id, name and head string; and the content it belongs to through ContentId,
 * Title, LinkUrl, ShareUrl and Template. No value is checked or derived; unset ids read 0 and
 * strings read null.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

public class ReplyItemData {
    /**
     * CommentText holds the text. There is no separate reply id, so ContentId and UserId are the
     * only numeric keys.
     */
    private String CommentText;
    private long ContentId;
    private String LinkUrl;
    private String ReplyTime;
    private String ShareUrl;
    /**
     * Template is a free string; no allowed values are defined here.
     */
    private String Template;
    private String Title;
    private String UserHead;
    private long UserId;
    private String UserName;

    public String getCommentText() {
        return this.CommentText;
    }

    public void setCommentText(String commentText) {
        this.CommentText = commentText;
    }

    public long getContentId() {
        return this.ContentId;
    }

    public void setContentId(long contentId) {
        this.ContentId = contentId;
    }

    public String getReplyTime() {
        return this.ReplyTime;
    }

    public void setReplyTime(String replyTime) {
        this.ReplyTime = replyTime;
    }

    public String getShareUrl() {
        return this.ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.ShareUrl = shareUrl;
    }

    public String getLinkUrl() {
        return this.LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.LinkUrl = linkUrl;
    }

    public String getTemplate() {
        return this.Template;
    }

    public void setTemplate(String template) {
        this.Template = template;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getUserHead() {
        return this.UserHead;
    }

    public void setUserHead(String userHead) {
        this.UserHead = userHead;
    }

    public long getUserId() {
        return this.UserId;
    }

    public void setUserId(long userId) {
        this.UserId = userId;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }
}
