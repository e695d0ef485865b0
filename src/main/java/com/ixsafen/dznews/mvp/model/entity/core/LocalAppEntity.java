/*
 * Holds one local app entry: an area name, a parent id, a key, a title, and separate index,
 * Android and iOS URL strings.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class LocalAppEntity {

    private String AreaName;
    /**
     * Id and ParentId are longs that default to 0, so an entry whose parent was never set reports
     * a parent id of 0.
     */
    private long ParentId;
    private String AppKey;
    private String UrlIndex;
    private long Id;
    private String Title;
    /**
     * The Android and iOS URLs are kept side by side, and nothing here chooses between them; each
     * getter returns its own string, or null if unset.
     */
    private String UrlAndroid;
    private String UrlIos;

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrlAndroid() {
        return UrlAndroid;
    }

    public void setUrlAndroid(String urlAndroid) {
        UrlAndroid = urlAndroid;
    }

    public String getUrlIndex() {
        return UrlIndex;
    }

    public void setUrlIndex(String urlIndex) {
        UrlIndex = urlIndex;
    }

    public String getUrlIos() {
        return UrlIos;
    }

    public void setUrlIos(String urlIos) {
        UrlIos = urlIos;
    }
}
