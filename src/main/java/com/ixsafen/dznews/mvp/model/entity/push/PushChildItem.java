/*
 * Holds one push notification entry as six plain fields, each with a matching getter and setter,
 * and with no checks or derived values. Unset numbers read as 0 and unset strings as null.
 */
package com.ixsafen.dznews.mvp.model.entity.push;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java computes one from the class shape.
 * Adding or removing a field changes it, and older serialized instances can then no longer be
 * read. Every field is an int or a String, so no extra handling is needed.
 */
public class PushChildItem implements Serializable {
    private int ObjId;
    private int ObjType;
    private String PushContent;
    private int PushId;
    private String PushTime;
    private String PushUrl;

    public int getObjId() {
        return this.ObjId;
    }

    public void setObjId(int objId) {
        this.ObjId = objId;
    }

    public int getObjType() {
        return this.ObjType;
    }

    public void setObjType(int objType) {
        this.ObjType = objType;
    }

    public String getPushContent() {
        return this.PushContent;
    }

    public void setPushContent(String pushContent) {
        this.PushContent = pushContent;
    }

    public int getPushId() {
        return this.PushId;
    }

    public void setPushId(int pushId) {
        this.PushId = pushId;
    }

    public String getPushUrl() {
        return this.PushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.PushUrl = pushUrl;
    }

    public String getPushTime() {
        return this.PushTime;
    }

    public void setPushTime(String pushTime) {
        this.PushTime = pushTime;
    }
}
