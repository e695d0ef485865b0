package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * One page of a column's user submissions (id is the column), all or only the user's (isMine).
 */
public class EditorUploadContentParam extends DBaseCommParam {

    private long id;
    private int pageNo;
    private int isMine;
    private String template;

    public EditorUploadContentParam(Context context, long id, int pageNo, int isMine, String template) {
        super(context);
        this.id = id;
        this.pageNo = pageNo;
        this.isMine = isMine;
        this.template = template;
    }
}
