package com.ixsafen.dznews.mvp.ui.main.entity;

import android.support.v4.app.Fragment;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

/**
 * A footer tab of the main screen: the fragment class it shows and the footer item it shows.
 */
public class FootTabClassEntity {

    private Class<? extends Fragment> mClass;
    private CarouselNews mCarouselNews;

    public FootTabClassEntity(Class<? extends Fragment> mClass, CarouselNews mCarouselNews) {
        this.mClass = mClass;
        this.mCarouselNews = mCarouselNews;
    }

    public Class<? extends Fragment> getmClass() {
        return mClass;
    }

    public CarouselNews getmCarouselNews() {
        return mCarouselNews;
    }
}
