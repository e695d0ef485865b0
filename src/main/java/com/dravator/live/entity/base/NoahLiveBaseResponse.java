/*
 * Read-only reply holder: with no setters, only deserialization fills the fields, and data has the
 * caller's type T.
 */
package com.dravator.live.entity.base;

/**
 * The live platform's reply: {"success", "errMsg", "data"}.
 */
public class NoahLiveBaseResponse<T> {
    private boolean success;
    private String errMsg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getData() {
        return data;
    }
}
