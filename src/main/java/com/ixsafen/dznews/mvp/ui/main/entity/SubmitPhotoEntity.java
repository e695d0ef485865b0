package com.ixsafen.dznews.mvp.ui.main.entity;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * One cell of the photo submission grid: type 1 the "add" cell, type 2 a chosen photo.
 */
public class SubmitPhotoEntity {

    private int type;
    private LocalMedia localMedia;

    public SubmitPhotoEntity() {
    }

    public SubmitPhotoEntity(int type, LocalMedia localMedia) {
        this.type = type;
        this.localMedia = localMedia;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }
}
