/*
 * Plain holder for a comment-like change: the news id, the comment id and the like state, each
 * with a getter and a setter.
 */
package com.ixsafen.dznews.event;

/**
 * Posted when the user likes a comment of a news item.
 */
public class CommentLoveEvent {

    private long newsId;
    private long commentId;
    /**
     * Kept as an int flag, not a boolean; the values used are chosen by whoever posts the event.
     */
    private int isLike;

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
