package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The detail of a content a push message points at.
 */
public class PushNewDetailParam extends DBaseCommParam {

    private String contentId;

    public PushNewDetailParam(Context context) {
        super(context);
    }

    public PushNewDetailParam contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }
}
