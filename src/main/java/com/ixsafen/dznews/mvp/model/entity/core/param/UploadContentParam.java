/*
 * Holds the fields of a content upload request on top of the common parameters built from a
 * Context: an id, a title, body text, image and video URLs, and a list of photo entries, all read
 * and written through plain getters and setters.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentPhotoParam;

import java.util.List;

public class UploadContentParam extends DBaseCommParam {

    private long modilarId;
    private String title;
    private String uploadContent;
    private String imgUrl;
    private String vodUrl;
    /**
     * This field is public and also reachable through its accessors; it starts null, and
     * setImgUrlList stores the caller's own list, so later changes the caller makes to that list
     * show up here.
     */
    public List<UploadContentPhotoParam> imgUrlList;

    public UploadContentParam(Context context) {
        super(context);
    }

    public long getModilarId() {
        return modilarId;
    }

    public void setModilarId(long modilarId) {
        this.modilarId = modilarId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUploadContent() {
        return uploadContent;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public List<UploadContentPhotoParam> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<UploadContentPhotoParam> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
