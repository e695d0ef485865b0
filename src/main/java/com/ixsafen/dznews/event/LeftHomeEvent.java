/*
 * Event carrying a list of carousel news; the field stays null until setRecommend stores a list,
 * which is kept as given.
 */
package com.ixsafen.dznews.event;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;

import java.util.List;

public class LeftHomeEvent {

    private List<CarouselNews> mRecommend;

    public List<CarouselNews> getRecommend() {
        return mRecommend;
    }

    public void setRecommend(List<CarouselNews> recommend) {
        mRecommend = recommend;
    }
}
