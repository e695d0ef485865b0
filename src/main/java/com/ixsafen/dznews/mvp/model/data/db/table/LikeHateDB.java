/*
 * A plain data holder: the constructor takes all three values, and each field has its own getter
 * and setter.
 */
package com.ixsafen.dznews.mvp.model.data.db.table;

/**
 * <p> 赞(踩)的新闻表: the like and hate flags of one news item, keyed by its id
 */
public class LikeHateDB {

    private Long newsId;
    /**
     * isLike and isHate are independent fields, so setting one leaves the other as it was.
     */
    private boolean isLike;
    private boolean isHate;

    public LikeHateDB(Long newsId, boolean isLike, boolean isHate) {
        this.newsId = newsId;
        this.isLike = isLike;
        this.isHate = isHate;
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean getIsHate() {
        return isHate;
    }

    public void setIsHate(boolean isHate) {
        this.isHate = isHate;
    }
}
