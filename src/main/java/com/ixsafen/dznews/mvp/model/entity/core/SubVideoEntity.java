package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * One video of a video content's list; select marks the one playing.
 */
public class SubVideoEntity {

    private String Title;
    private String VideoFile;
    private transient boolean select;

    public String getTitle() {
        return Title;
    }

    public String getVideoFile() {
        return VideoFile;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
