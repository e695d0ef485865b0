/*
 * Holds a Focus list of CarouselNews and a Contents list of SimpleNews. Accessors pass the list
 * references through without copying, and both read null until set.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class ThemeMoreInfoData {

    private List<CarouselNews> Focus;
    private List<SimpleNews> Contents;

    public List<CarouselNews> getFocus() {
        return Focus;
    }

    public void setFocus(List<CarouselNews> focus) {
        Focus = focus;
    }

    public List<SimpleNews> getContents() {
        return Contents;
    }

    public void setContents(List<SimpleNews> contents) {
        Contents = contents;
    }


}
