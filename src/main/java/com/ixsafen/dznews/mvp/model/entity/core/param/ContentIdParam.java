/*
 * Carries a single submission id fixed at construction; there is no setter, so a different id
 * needs a new instance.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One user submission, by its id.
 */
public class ContentIdParam extends DBaseCommParam {

    private long contentId;

    public ContentIdParam(Context context, long contentId) {
        super(context);
        this.contentId = contentId;
    }
}
