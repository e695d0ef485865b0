/*
 * Serializable template switch with a resource url and version; isUseLocalTemplate is true only
 * when IsHas is exactly 1.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

public class ContentTemplateData implements Serializable {

    /**
     * IsHas : 0
     * ResourceUrl :
     */

    private int IsHas;
    private String ResourceUrl;
    private String Version;

    /**
     * Despite its is prefix this returns the raw int, so 0, 1 or any other value comes back
     * unchanged.
     */
    public int isHas() {
        return IsHas;
    }

    public boolean isUseLocalTemplate() {
        return isHas() == 1;
    }

    public void setIsHas(int IsHas) {
        this.IsHas = IsHas;
    }

    public String getResourceUrl() {
        return ResourceUrl;
    }

    public void setResourceUrl(String ResourceUrl) {
        this.ResourceUrl = ResourceUrl;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
