/*
 * Request parameters that carry a fixed area code plus an area name, which callers set through a
 * chainable method after building the object from a Context.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class LocationAppItemParam extends DBaseCommParam {

    private String areaCode = "130684";

    private String areaName;

    public LocationAppItemParam(Context context) {
        super(context);
    }
    public LocationAppItemParam areaName(String areaName) {
        this.areaName = areaName;
        return this;
    }
}
