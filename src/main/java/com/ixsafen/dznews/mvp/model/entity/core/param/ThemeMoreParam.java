package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One page of more contents of a theme section (typeId is the section).
 */
public class ThemeMoreParam extends DBaseCommParam {

    private long typeId;
    private int pageNo;

    public ThemeMoreParam(Context context) {
        super(context);
    }

    public ThemeMoreParam typeId(long typeId) {
        this.typeId = typeId;
        return this;
    }

    public ThemeMoreParam pageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }
}
