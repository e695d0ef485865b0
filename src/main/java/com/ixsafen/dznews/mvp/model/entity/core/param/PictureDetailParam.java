/*
 * Request parameters naming one gallery content by its string id, on top of the common fields the
 * DBaseCommParam constructor builds from the Context.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The pictures of a gallery content.
 */
public class PictureDetailParam extends DBaseCommParam {

    private String contentId;

    public PictureDetailParam(Context context) {
        super(context);
    }

    public PictureDetailParam contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }
}
