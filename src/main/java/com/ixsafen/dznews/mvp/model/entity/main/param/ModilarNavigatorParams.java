/*
 * Request parameters naming the column whose child columns are wanted; the column id is set after
 * construction through a plain void setter.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The child columns of a column.
 */
public class ModilarNavigatorParams extends DBaseCommParam {

    private long modilarId;

    public ModilarNavigatorParams(Context context) {
        super(context);
    }

    public void setModilarId(long modilarId) {
        this.modilarId = modilarId;
    }
}
