/*
 * Collects the index page response: two ordinal counters, three CarouselNews lists, a SimpleNews
 * content list and the advert box pair. Only references are stored, so each list is null until
 * set, and the getters return the stored objects themselves.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class IndexPageData {

    /**
     * RecommendOrdinal : 0
     * RollingOrdinal : 0
     * Focus : []
     * Rolling : []
     * Recommend : []
     * IndexContent : []
     * AdvertBoxData : {"SuspendBox":{},"PopupBox":{}}
     */

    private long RecommendOrdinal;
    /**
     * RecommendOrdinal and RollingOrdinal are longs that default to 0, and nothing here ties them
     * to the size of the Recommend or Rolling lists.
     */
    private long RollingOrdinal;

    /**
     * Focus, Rolling and Recommend all hold CarouselNews items, while IndexContent holds
     * SimpleNews items.
     */
    private List<CarouselNews> Focus;
    private List<CarouselNews> Rolling;
    private List<CarouselNews> Recommend;
    private List<SimpleNews> IndexContent;

    /**
     * The advert data nests one level deeper, as an AdvertBoxParam holding the suspend box and the
     * popup box.
     */
    private AdvertBoxParam AdvertBoxData;

    public long getRecommendOrdinal() {
        return RecommendOrdinal;
    }

    public void setRecommendOrdinal(long recommendOrdinal) {
        RecommendOrdinal = recommendOrdinal;
    }

    public long getRollingOrdinal() {
        return RollingOrdinal;
    }

    public void setRollingOrdinal(long rollingOrdinal) {
        RollingOrdinal = rollingOrdinal;
    }

    public List<CarouselNews> getFocus() {
        return Focus;
    }

    public void setFocus(List<CarouselNews> focus) {
        Focus = focus;
    }

    public List<CarouselNews> getRolling() {
        return Rolling;
    }

    public void setRolling(List<CarouselNews> rolling) {
        Rolling = rolling;
    }

    public List<CarouselNews> getRecommend() {
        return Recommend;
    }

    public void setRecommend(List<CarouselNews> recommend) {
        Recommend = recommend;
    }

    public List<SimpleNews> getIndexContent() {
        return IndexContent;
    }

    public void setIndexContent(List<SimpleNews> indexContent) {
        IndexContent = indexContent;
    }

    public AdvertBoxParam getAdvertBoxData() {
        return AdvertBoxData;
    }

    public void setAdvertBoxData(AdvertBoxParam advertBoxData) {
        AdvertBoxData = advertBoxData;
    }

}
