/*
 * Holds a skin configuration whose two colours are kept as text and turned into packed ARGB ints
 * only when read, while the image value is stored and returned as given.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

public class SkinConfigData implements Serializable{

    /**
     * BgColor : #123111
     * DragDownImg :
     * LogoColor : #ffffff
     */
    private String bgColor;
    /**
     * dragDownImg is passed through untouched and stays null until its setter is called.
     */
    private String dragDownImg;
    private String logoColor;

    /**
     * Returns 0 when bgColor is null or empty, or when Color.parseColor throws on it, so 0 also
     * means "no colour". For example, "#123111" gives 0xFF123111, because the six-digit form gets
     * full alpha added.
     */
    public int getBgColor() {
        int resId = 0;
        if (!TextUtils.isEmpty(bgColor)){
            try {
                resId = Color.parseColor(bgColor);
            } catch (Exception e) {
            }
        }
        return resId;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getDragDownImg() {
        return dragDownImg;
    }

    public void setDragDownImg(String dragDownImg) {
        this.dragDownImg = dragDownImg;
    }

    /**
     * Uses the same rules as getBgColor: 0 for a missing or unparseable value, otherwise the
     * parsed ARGB int.
     */
    public int getLogoColor() {
        int resId = 0;
        if (!TextUtils.isEmpty(logoColor)){
            try {
                resId = Color.parseColor(logoColor);
            } catch (Exception e) {
            }
        }
        return resId;
    }

    public void setLogoColor(String logoColor) {
        this.logoColor = logoColor;
    }
}
