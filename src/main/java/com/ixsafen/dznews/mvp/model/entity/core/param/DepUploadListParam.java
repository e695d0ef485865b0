package com.ixsafen.dznews.mvp.model.entity.core.param;

/**
 * One page of a department's submissions, all or only the user's (isMine). It carries no common
 * fields.
 */
public class DepUploadListParam {

    private long id;
    private int isMine;
    private int pageNo;

    public DepUploadListParam(long id, int isMine, int pageNo) {
        this.id = id;
        this.isMine = isMine;
        this.pageNo = pageNo;
    }
}
