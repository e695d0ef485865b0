/*
 * Request parameters that add a fixed area code to the common fields DBaseCommParam builds from a
 * Context.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class LocalParam extends DBaseCommParam {
    private String areaCode = "130684";

    public LocalParam(Context context) {
        super(context);
    }

}
