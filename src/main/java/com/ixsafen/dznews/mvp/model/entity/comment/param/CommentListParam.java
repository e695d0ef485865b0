/*
 * Names one page of a content's comments, with both values set by chained setters after the
 * constructor fills the common fields.
 */
package com.ixsafen.dznews.mvp.model.entity.comment.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One page of a content's comments.
 */
public class CommentListParam extends DBaseCommParam {

    private String contentId;
    private String pageNo;

    public CommentListParam(Context context) {
        super(context);
    }

    public CommentListParam contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    /**
     * pageNo is held as a string, so the caller formats the page number itself, e.g. "2".
     */
    public CommentListParam pageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }
}
