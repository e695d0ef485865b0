/*
 * Request parameters naming one video content by its string id; the setter returns this so it
 * chains directly after the Context constructor.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The detail of a video content.
 */
public class VideoDetailParam extends DBaseCommParam {

    private String contentId;

    public VideoDetailParam(Context context) {
        super(context);
    }

    public VideoDetailParam contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }
}
