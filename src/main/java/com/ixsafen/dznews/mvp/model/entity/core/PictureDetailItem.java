package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * One picture of a gallery, with its caption.
 */
public class PictureDetailItem {

    private String ImgUrl;
    private String Meno;

    public PictureDetailItem() {
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getMeno() {
        return Meno;
    }
}
