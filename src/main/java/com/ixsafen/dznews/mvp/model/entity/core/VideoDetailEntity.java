/*
 * Bundles one SimpleNews Detail with a Relateds list of SimpleNews and a Videos list of
 * SubVideoEntity. Accessors store and return references as given, so each part reads null until
 * its setter runs.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class VideoDetailEntity {

    private SimpleNews Detail;
    private List<SimpleNews> Relateds;
    private List<SubVideoEntity> Videos;

    public SimpleNews getDetail() {
        return Detail;
    }

    public void setDetail(SimpleNews detail) {
        Detail = detail;
    }

    public List<SimpleNews> getRelateds() {
        return Relateds;
    }

    public void setRelateds(List<SimpleNews> relateds) {
        Relateds = relateds;
    }

    public List<SubVideoEntity> getVideos() {
        return Videos;
    }

    public void setVideos(List<SubVideoEntity> videos) {
        Videos = videos;
    }


}
