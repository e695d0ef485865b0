package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * One uploaded picture of a submission: its storage key and its size in pixels.
 */
public class UploadContentPhotoParam {

    public String src;
    public Integer width;
    public Integer height;
}
