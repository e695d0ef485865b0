package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * A floating or pop-up advert of a list page; shown only when Id is above 0. IsShare and IsClose
 * are 1 when the advert may be shared or closed.
 */
public class SuspendParam {

    private int Id;
    private String ImgUrl;
    private String LinkUrl;
    private String Title;
    private int IsShare;
    private int IsClose;

    public int getId() {
        return Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getTitle() {
        return Title;
    }

    public int getIsShare() {
        return IsShare;
    }

    public int getIsClose() {
        return IsClose;
    }
}
