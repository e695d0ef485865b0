/*
 * Holds one configurable entry through plain accessors with no checks: an id, a title, a link, an
 * image string, a Template and an IsMine int.
 */
package com.ixsafen.dznews.mvp.model.entity.user;

public class UserConfig {
    private String ImgUrl;
    /**
     * IsMine is an int rather than a boolean, and no code here restricts its values, so any int
     * that is set is returned unchanged.
     */
    private int IsMine;
    /**
     * ModilarId is a long, so it accepts ids above the int range.
     */
    private long ModilarId;
    private String ModilarLinkUrl;
    private String ModilarTitle;
    private String Template;

    public long getModilarId() {
        return this.ModilarId;
    }

    public void setModilarId(long modilarId) {
        this.ModilarId = modilarId;
    }

    public String getModilarTitle() {
        return this.ModilarTitle;
    }

    public void setModilarTitle(String modilarTitle) {
        this.ModilarTitle = modilarTitle;
    }

    public String getTemplate() {
        return this.Template;
    }

    public void setTemplate(String template) {
        this.Template = template;
    }

    public String getImgUrl() {
        return this.ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public String getModilarLinkUrl() {
        return this.ModilarLinkUrl;
    }

    public void setModilarLinkUrl(String modilarLinkUrl) {
        this.ModilarLinkUrl = modilarLinkUrl;
    }

    public int getIsMine() {
        return this.IsMine;
    }

    public void setIsMine(int isMine) {
        this.IsMine = isMine;
    }
}
