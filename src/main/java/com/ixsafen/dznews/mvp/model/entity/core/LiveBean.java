package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * One programme of a live channel's bill: its day ("yyyy-MM-dd"), start and end ("HH:mm"), and
 * IsNow 1 while on air.
 */
public class LiveBean {

    private String Date;
    private String Time;
    private String EndTime;
    private int IsNow;
    private String Title;
    private String VideoUrl;

    public String getDate() {
        return Date;
    }

    public String getTime() {
        return Time;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getIsNow() {
        return IsNow;
    }

    public String getTitle() {
        return Title;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }
}
