package com.ixsafen.dznews.mvp.model.data.db.table;

/**
 * <p> 评论点赞表: one row per liked comment of a news item
 */
public class CommentLoveDB {

    /**
     * Null until the row is inserted; the DAO then writes back the rowid SQLite assigned.
     */
    private Long _id;
    private Long newsId;
    private Long commentId;
    private int isLike;

    public CommentLoveDB(Long _id, Long newsId, Long commentId, int isLike) {
        this._id = _id;
        this.newsId = newsId;
        this.commentId = commentId;
        this.isLike = isLike;
    }

    public CommentLoveDB() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
