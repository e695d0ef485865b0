/*
 * Typed server reply made of a Status string, a Message and a Data payload.
 */
package com.ixsafen.dznews.mvp.model.entity.base;

public class DBaseResult<T> {
    public static final String STATUS_FLAG_SUCCESS = "1";

    public String Status;
    public String Message;
    private T Data;

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        // Null, or any text other than exactly "1", counts as failure.
        return Status != null && Status.equals(STATUS_FLAG_SUCCESS);
    }

}
