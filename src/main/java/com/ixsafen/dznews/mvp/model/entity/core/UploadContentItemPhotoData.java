package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * One picture of a user submission, with its caption.
 */
public class UploadContentItemPhotoData {

    private String ImgUrl;
    private String Meno;

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getMeno() {
        return Meno;
    }
}
