/*
 * Builds the body of a question sent to a department. The constructor fills the common fields,
 * then chained setters each store one value and return this. The caller joins the image keys
 * before the call, e.g. keys a and b become imageFile("a|b"). depId and fieldId default to 0 if
 * never set, while the string fields stay null.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * A question to a department (POST body of SaveDepUpload). imageFile holds the uploaded images'
 * keys joined with '|'.
 */
public class DepUploadParam extends DBaseCommParam {

    private long depId;
    private long fieldId;
    private String classId;
    private String title;
    private String depContent;
    private String imageFile;
    private String userName;
    private String userPhone;

    public DepUploadParam(Context context) {
        super(context);
    }

    public DepUploadParam depId(long depId) {
        this.depId = depId;
        return this;
    }

    public DepUploadParam fieldId(long fieldId) {
        this.fieldId = fieldId;
        return this;
    }

    public DepUploadParam classId(String classId) {
        this.classId = classId;
        return this;
    }

    public DepUploadParam title(String title) {
        this.title = title;
        return this;
    }

    public DepUploadParam depContent(String depContent) {
        this.depContent = depContent;
        return this;
    }

    /**
     * The joined string is stored as given; nothing here splits or checks it.
     */
    public DepUploadParam imageFile(String imageFile) {
        this.imageFile = imageFile;
        return this;
    }

    public DepUploadParam userName(String userName) {
        this.userName = userName;
        return this;
    }

    public DepUploadParam userPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }
}
