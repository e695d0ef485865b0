/*
 * Holds three lists of CarouselNews. Focus and Modilars are read and replaced through accessors
 * that pass the list reference itself rather than a copy.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

public class ModilarListData {

    private List<CarouselNews> Fixeds;
    private List<CarouselNews> Focus;
    private List<CarouselNews> Modilars;

    public List<CarouselNews> getFocus() {
        return Focus;
    }

    public void setFocus(List<CarouselNews> focus) {
        Focus = focus;
    }

    public List<CarouselNews> getModilars() {
        return Modilars;
    }

    public void setModilars(List<CarouselNews> modilars) {
        Modilars = modilars;
    }
}
