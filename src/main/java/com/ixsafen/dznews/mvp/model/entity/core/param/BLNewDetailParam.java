/*
 * Identifies a submission detail by a string contentId, set through a chained setter after the
 * constructor fills the common fields.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The detail of a user submission shown as news.
 */
public class BLNewDetailParam extends DBaseCommParam {

    private String contentId;

    public BLNewDetailParam(Context context) {
        super(context);
    }

    public BLNewDetailParam contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }
}
