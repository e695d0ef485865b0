/*
 * Names a live content and a date string for its programme list; the setters chain, and the date
 * is stored without any format check.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The programme list of a live content on a day ("yyyy-MM-dd").
 */
public class LiveDetailParam extends DBaseCommParam {

    private long contentId;
    private String date;

    public LiveDetailParam(Context context) {
        super(context);
    }

    public LiveDetailParam contentId(long contentId) {
        this.contentId = contentId;
        return this;
    }

    public LiveDetailParam date(String date) {
        this.date = date;
        return this;
    }
}
