/*
 * Request parameters naming the style whose column navigation is wanted; the style id is set after
 * construction through a void setter.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The column navigation of a style.
 */
public class NavigatorParams extends DBaseCommParam {

    private long styleId;

    public NavigatorParams(Context context) {
        super(context);
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }
}
