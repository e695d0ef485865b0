/*
 * Request body naming the content to collect by its numeric id, fixed at construction alongside
 * the common fields built from the Context.
 */
package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * A content the user collects (POST body).
 */
public class CollectionParam extends DBaseCommParam {

    private long contentId;

    public CollectionParam(Context context, long contentId) {
        super(context);
        this.contentId = contentId;
    }
}
