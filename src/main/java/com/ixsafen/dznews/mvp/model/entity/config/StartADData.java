/*
 * Plain serializable holder for a start-screen advertisement record, with one getter and setter
 * per field and no logic of its own.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

public class StartADData implements Serializable {

    /**
     * Id : 00
     * AppId : 01
     * Img : 01/sfsfefffdeeedddcCCCXXXXXXV
     * Countdown : 4
     * Link :
     * ActiveTime : 04
     * DisplayMode : 1
     * ContentId : 111110
     * Template : 1
     */

    private long Id;
    /**
     * The fields keep the capitalised spelling of the keys in the sample above. The class is
     * Serializable and declares no serialVersionUID, so adding, removing or retyping a field
     * changes the default stream identity, and older serialized copies will no longer read back.
     */
    private long AppId;
    private String Img;
    /**
     * Countdown is an int while the id and time fields are longs, and all numeric fields default
     * to 0 when never set.
     */
    private int Countdown;
    private String Link;
    private long ActiveTime;
    /**
     * DisplayMode and Template are strings even though the sample shows digits, so any comparison
     * on them has to be done as text.
     */
    private String DisplayMode;
    private long ContentId;
    private String Template;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public int getCountdown() {
        return Countdown;
    }

    public void setCountdown(int countdown) {
        Countdown = countdown;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public long getActiveTime() {
        return ActiveTime;
    }

    public void setActiveTime(long activeTime) {
        ActiveTime = activeTime;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }

    public long getContentId() {
        return ContentId;
    }

    public void setContentId(long contentId) {
        ContentId = contentId;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }
}
