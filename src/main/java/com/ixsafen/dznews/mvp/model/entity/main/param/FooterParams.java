/*
 * Request parameters naming a style for its footer tabs; unlike the chaining param classes, the
 * style id is set through a void setter.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The footer tabs of a style.
 */
public class FooterParams extends DBaseCommParam {

    private long styleId;

    public FooterParams(Context context) {
        super(context);
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }
}
