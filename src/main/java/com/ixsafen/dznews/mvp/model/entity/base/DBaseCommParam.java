package com.ixsafen.dznews.mvp.model.entity.base;

import android.content.Context;

import com.ixsafen.dznews.app.DUtils;

import java.io.Serializable;

/**
 * The fields every request to the backend carries: the app's id and key from the stored init data
 * and the project id. Subclasses add their own fields; a POST sends all of them as its JSON body
 * and a GET as its query (through ClassToMap, which walks the superclass fields too).
 */
public class DBaseCommParam implements Serializable {

    private static final String PROJECT_ID = "5";

    private String appId;
    private String appKey;
    private String projectId;

    public DBaseCommParam(Context context) {
        appId = DUtils.getAppId(context);
        appKey = DUtils.getAppKey(context);
        projectId = PROJECT_ID;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getProjectId() {
        return projectId;
    }
}
