/*
 * Request parameters for one page of hot contents; both values are fixed in the constructor, and
 * the class offers no setter to change them.
 */
package com.ixsafen.dznews.mvp.model.entity.main.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One page of the hot (isHot "1") contents.
 */
public class HotContentParam extends DBaseCommParam {

    private String isHot;
    private int pageNo;

    public HotContentParam(Context context, String isHot, int pageNo) {
        super(context);
        this.isHot = isHot;
        this.pageNo = pageNo;
    }
}
