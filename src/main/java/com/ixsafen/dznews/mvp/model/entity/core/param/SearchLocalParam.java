/*
 * Request parameters carrying a search key; AreaCenterPresenter.getSearchLocalItem builds it with
 * key(...) straight after the constructor and hands it to the model.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The local editions whose names match a key.
 */
public class SearchLocalParam extends DBaseCommParam {

    private String key;

    public SearchLocalParam(Context context) {
        super(context);
    }

    public SearchLocalParam key(String key) {
        this.key = key;
        return this;
    }
}
