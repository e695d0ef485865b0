package com.ixsafen.dznews.mvp.model.data.db.table;

/**
 * <p> 已读新闻表: the read mark of one news item, keyed by its id
 */
public class ReadNewsDB {

    private Long newsId;
    private boolean hasRead;

    public ReadNewsDB(Long newsId, boolean hasRead) {
        this.newsId = newsId;
        this.hasRead = hasRead;
    }

    public ReadNewsDB() {
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public boolean getHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }
}
