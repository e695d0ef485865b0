/*
 * Request parameters naming one push record by its id as text; built with the Context for the
 * common fields, then pushId(...) is chained.
 */
package com.ixsafen.dznews.mvp.model.entity.push.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One push message, by its id.
 */
public class PushInfoParam extends DBaseCommParam {

    private String pushId;

    public PushInfoParam(Context context) {
        super(context);
    }

    public PushInfoParam pushId(String pushId) {
        this.pushId = pushId;
        return this;
    }
}
