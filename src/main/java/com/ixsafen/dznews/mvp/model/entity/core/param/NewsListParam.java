/*
 * Request parameters for one page of a column's contents: the common fields built from a Context,
 * plus a column id and a page number set through chaining setters.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One page of a column's content list.
 */
public class NewsListParam extends DBaseCommParam {

    private long modilarId;
    private int pageNo;

    public NewsListParam(Context context) {
        super(context);
    }

    public NewsListParam modilarId(long modilarId) {
        this.modilarId = modilarId;
        return this;
    }

    /**
     * Returns this, so it can follow modilarId(...) in one chain, as BlockTopMoreListPresenter
     * builds it.
     */
    public NewsListParam pageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }
}
