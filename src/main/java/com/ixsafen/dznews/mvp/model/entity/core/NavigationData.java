/*
 * Carries the Fixeds and Modilars lists of CarouselNews behind plain accessors. Because the class
 * is Serializable, Java serialization also writes both lists, so it succeeds only if their
 * elements and list classes are serializable too.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.io.Serializable;
import java.util.List;

public class NavigationData implements Serializable {

    private List<CarouselNews> Fixeds;
    private List<CarouselNews> Modilars;

    public List<CarouselNews> getFixeds() {
        return Fixeds;
    }

    public void setFixeds(List<CarouselNews> fixeds) {
        Fixeds = fixeds;
    }

    public List<CarouselNews> getModilars() {
        return Modilars;
    }

    public void setModilars(List<CarouselNews> modilars) {
        Modilars = modilars;
    }
}
