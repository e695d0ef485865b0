/*
 * Request parameters naming a content item and a page number, both set through chained methods
 * that return the same object; neither field has an initializer, so both start at 0.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class ThemeInfoParam extends DBaseCommParam {

    private long contentId;
    private int PageNo;

    public ThemeInfoParam(Context context) {
        super(context);
    }

    public ThemeInfoParam contentId(long contentId) {
        this.contentId = contentId;
        return this;
    }

    public ThemeInfoParam PageNo(int pageNo) {
        PageNo = pageNo;
        return this;
    }

}
