/*
 * Holds a server's update answer and decides from it whether an update applies and whether it is
 * forced.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.utils.DeviceUtils;

public class CheckUpdateData {
    /**
     * Values 1, 2 and 4: isNoUpdate treats NONE as no update, isForceUpdate tests only ENFORCE,
     * and OPTION has no check of its own; the sample UpdateType 0 matches none of them.
     */
    public static final int NONE = 1;
    public static final int OPTION = 2;
    public static final int ENFORCE = 4;

    /**
     * AppId : 110102
     * UpdateContent :
     * UpdateType : 0
     * UrlPackage :
     * Version : 2.0.4
     */

    private long AppId;
    private String UpdateContent;
    private int UpdateType;
    private String UrlPackage;
    private String Version;

    /**
     * Returns true on a different AppId, an empty UrlPackage, a Version equal to the installed
     * version name, or type NONE; an empty Version never blocks. Example: matching id, a package
     * url, Version "2.0.4" against installed "2.0.3", UpdateType 2 gives false.
     */
    public boolean isNoUpdate(Context context) {
        if (AppId != Long.parseLong("110112")) {
            return true;
        }
        if (TextUtils.isEmpty(UrlPackage) || (!TextUtils.isEmpty(Version) && Version.equals(DeviceUtils.getVersionName(context))) || UpdateType == NONE) {
            return true;
        }
        return false;
    }

    public boolean isForceUpdate() {
        return UpdateType == ENFORCE;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public String getUpdateContent() {
        return UpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        UpdateContent = updateContent;
    }

    public int getUpdateType() {
        return UpdateType;
    }

    public void setUpdateType(int updateType) {
        UpdateType = updateType;
    }

    public String getUrlPackage() {
        return UrlPackage;
    }

    public void setUrlPackage(String urlPackage) {
        UrlPackage = urlPackage;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
