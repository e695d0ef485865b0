package com.ixsafen.dznews.mvp.model.entity.user.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One page of the user's messages, replies or comments.
 */
public class PushListParam extends DBaseCommParam {

    private int pageNo;

    public PushListParam(Context context) {
        super(context);
    }

    public PushListParam pageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }
}
