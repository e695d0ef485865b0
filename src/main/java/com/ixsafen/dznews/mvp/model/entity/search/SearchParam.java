/*
 * Request parameters for one page of keyword search results; the key and page number are set
 * through setters that each return this, so both chain after the constructor.
 */
package com.ixsafen.dznews.mvp.model.entity.search;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One page of the contents that match a key.
 */
public class SearchParam extends DBaseCommParam {

    private String key;
    private int pageNo;

    public SearchParam(Context context) {
        super(context);
    }

    public SearchParam key(String key) {
        this.key = key;
        return this;
    }

    public SearchParam pageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }
}
