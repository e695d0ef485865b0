/*
 * Adds a video URL and a stub image URL to WebWidgetEntity.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class WebVideoEntity extends WebWidgetEntity {
    private String videoUrl;
    private String stubImgUrl;

    /**
     * Passes w, h, x and y to the WebWidgetEntity constructor first, as Java requires, then stores
     * both URLs.
     */
    public WebVideoEntity(String videoUrl, String stubImgUrl, int w, int h, int x, int y) {
        super(w, h, x, y);
        this.videoUrl = videoUrl;
        this.stubImgUrl = stubImgUrl;
    }


    /**
     * Calls the parent's no-argument constructor implicitly and leaves both URLs null until their
     * setters run.
     */
    public WebVideoEntity() {

    }


    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getStubImgUrl() {
        return stubImgUrl;
    }

    public void setStubImgUrl(String stubImgUrl) {
        this.stubImgUrl = stubImgUrl;
    }
}
