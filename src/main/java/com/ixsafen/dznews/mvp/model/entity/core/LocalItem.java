/*
 * Carries the same eight fields and accessors as LocalAppEntity, with no conversion between the
 * two types, so a change to one class does not carry over to the other.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class LocalItem {

    private String AreaName;
    /**
     * ParentId and Id are longs that default to 0, while the string fields default to null until
     * set.
     */
    private long ParentId;
    private String AppKey;
    private String UrlIndex;
    private long Id;
    private String Title;
    /**
     * UrlIndex, UrlAndroid and UrlIos are stored independently, and no getter falls back to
     * another URL when its own value is missing.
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
