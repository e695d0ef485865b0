/*
 * Names a column, a style and a page for an index page. Its setters return void, so each must be a
 * separate statement, and any number never set stays 0.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One page of a column's index page in a style.
 */
public class NewsHomePageParams extends DBaseCommParam {

    private long modilarId;
    private int pageNo;
    private long styleId;

    public NewsHomePageParams(Context context) {
        super(context);
    }

    public void setModilarId(long modilarId) {
        this.modilarId = modilarId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }
}
