/*
 * Request parameters for a praise action, built from a Context and filled in by chained setters
 * that each assign one field and return the same object.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

public class PraiseParam extends DBaseCommParam {

    public static final int ACTION_UP = 0x01;
    public static final int ACTION_DOWN = 0x02;

    public static final int TYPE_CONTENT = 0x01;
    public static final int TYPE_COMMENT = 0x02;

    /**
     * Starts at 0, which matches neither TYPE_CONTENT nor TYPE_COMMENT, so it belongs to neither
     * type unless it is set.
     */
    public int objType = 0;

    public int operType = 0;

    public long contentId = 0;

    public PraiseParam(Context context) {
        super(context);
    }

    public PraiseParam objType(int objType) {
        this.objType = objType;
        return this;
    }

    public PraiseParam operType(int operType) {
        this.operType = operType;
        return this;
    }

    public PraiseParam contentId(long contentId) {
        this.contentId = contentId;
        return this;
    }


}
