/*
 * Serializable holder for a LoginConfig list; getData returns the stored list itself, null until
 * set.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;
import java.util.List;

public class LoginConfigData implements Serializable {

    private List<LoginConfig> Data;

    public List<LoginConfig> getData() {
        return Data;
    }

    public void setData(List<LoginConfig> data) {
        Data = data;
    }
}
