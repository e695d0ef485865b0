/*
 * Groups the pieces of one news list: Focus and Recommend lists of CarouselNews, Contents of
 * SimpleNews, a list of ModilarItemData and one AdvertBoxParam. Each getter returns the stored
 * reference and each setter replaces it without copying. A list the caller changes after calling
 * set is therefore what later getters return.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class NewsListData {

    private List<ModilarItemData> ModilarData;
    private AdvertBoxParam AdvertBoxData;

    public List<CarouselNews> getFocus() {
        return Focus;
    }

    public void setFocus(List<CarouselNews> focus) {
        Focus = focus;
    }

    /**
     * Declared after its accessors. A Java field is visible throughout its class wherever it is
     * declared, so this order has no effect.
     */
    private List<CarouselNews> Focus;

    public List<SimpleNews> getContents() {
        return Contents;
    }

    public void setContents(List<SimpleNews> contents) {
        Contents = contents;
    }

    private List<SimpleNews> Contents;
    private List<CarouselNews> Recommend;

    public List<CarouselNews> getRecommend() {
        return Recommend;
    }

    public void setRecommend(List<CarouselNews> recommend) {
        Recommend = recommend;
    }

    public List<ModilarItemData> getModilarData() {
        return ModilarData;
    }

    public void setModilarData(List<ModilarItemData> modilarData) {
        ModilarData = modilarData;
    }

    public AdvertBoxParam getAdvertBoxData() {
        return AdvertBoxData;
    }

    public void setAdvertBoxData(AdvertBoxParam advertBoxData) {
        AdvertBoxData = advertBoxData;
    }
}
