/*
 * Holds a title and its list of LocalAppEntity items, exposed through getters only, with no
 * setters.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.List;

/**
 * An area with its local editions.
 */
public class LocalAppParent {

    private String Title;
    private List<LocalAppEntity> LocalApps;

    public String getTitle() {
        return Title;
    }

    public List<LocalAppEntity> getLocalApps() {
        return LocalApps;
    }
}
