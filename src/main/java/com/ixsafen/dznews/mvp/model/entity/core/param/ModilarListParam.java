/*
 * Names a column by its long modilarId, set through a chained setter after the common fields are
 * filled from the Context.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The list data of a column.
 */
public class ModilarListParam extends DBaseCommParam {

    private long modilarId;

    public ModilarListParam(Context context) {
        super(context);
    }

    public ModilarListParam modilarId(long modilarId) {
        this.modilarId = modilarId;
        return this;
    }
}
