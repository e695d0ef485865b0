/*
 * Holds one comment as plain fields with getters and setters: its text and time, the comment and
 * content ids, the author's id, name and head string, a like count and a liked flag, and the id
 * and name of a reply target. Nothing is derived or checked; unset ids and counts read 0, and
 * strings read null.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

public class CommentItemData {
    private String CommentText;
    private String CommentTime;
    private long ContentId;
    private long Id;
    /**
     * Exposed through isLiked and setLiked. It is kept apart from Likes, so flipping it does not
     * change the count; a caller that toggles a like adjusts Likes itself.
     */
    private boolean liked;
    private long Likes;
    /**
     * ReplyId, ReplyUserId and ReplyUserName are separate fields with no link enforced between
     * them. An id of 0 is simply the default when never set.
     */
    private long ReplyId;
    private long ReplyUserId;
    private String ReplyUserName;
    private String UserHead;
    private long UserId;
    private String UserName;

    public String getCommentText() {
        return this.CommentText;
    }

    public void setCommentText(String commentText) {
        this.CommentText = commentText;
    }

    public String getCommentTime() {
        return this.CommentTime;
    }

    public void setCommentTime(String commentTime) {
        this.CommentTime = commentTime;
    }

    public long getContentId() {
        return this.ContentId;
    }

    public void setContentId(long contentId) {
        this.ContentId = contentId;
    }

    public long getId() {
        return this.Id;
    }

    public void setId(long id) {
        this.Id = id;
    }

    public long getReplyId() {
        return this.ReplyId;
    }

    public void setReplyId(long replyId) {
        this.ReplyId = replyId;
    }

    public long getReplyUserId() {
        return this.ReplyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.ReplyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return this.ReplyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.ReplyUserName = replyUserName;
    }

    public long getLikes() {
        return this.Likes;
    }

    public void setLikes(long likes) {
        this.Likes = likes;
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

    public boolean isLiked() {
        return this.liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
