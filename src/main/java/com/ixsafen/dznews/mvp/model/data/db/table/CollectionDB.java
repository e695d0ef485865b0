/*
 * Plain bean for one collected item: a long id plus nine fields holding template, title, share
 * flag, link, share and image URLs, app id, display mode and Meno. It holds values only and has no
 * validation or persistence logic of its own.
 */
package com.ixsafen.dznews.mvp.model.data.db.table;

/**
 * <p> 收藏表
 */
public class CollectionDB {

    private long id;
    private String Template;
    private String Title;
    /**
     * Share flag kept as a long, not a boolean; any value is stored as given.
     */
    private long IsShare;
    private String LinkUrl;
    private String Meno;
    private String ShareUrl;
    private String ImgUrl;
    private String AppId;
    private String DisplayMode;

    /**
     * The parameter order differs from the field order, with AppId, Template and displayMode right
     * after id and before title. Most arguments are Strings, so swapped arguments still compile
     * and must be checked by hand.
     */
    public CollectionDB(long id, String AppId, String Template, String displayMode, String title, long isShare, String linkUrl, String meno, String shareUrl, String imgUrl) {
        this.id = id;
        this.AppId = AppId;
        this.Template = Template;
        this.DisplayMode = displayMode;
        Title = title;
        IsShare = isShare;
        LinkUrl = linkUrl;
        Meno = meno;
        ShareUrl = shareUrl;
        ImgUrl = imgUrl;
    }

    /**
     * Leaves every String null and id and IsShare at 0.
     */
    public CollectionDB() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        // Fields start with a capital letter and parameters do not, so plain assignment reaches
        // the field without this.
        Template = template;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public long getIsShare() {
        return IsShare;
    }

    public void setIsShare(long isShare) {
        IsShare = isShare;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String meno) {
        Meno = meno;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }
}
