/*
 * Serializable font choice with a url and a name; isUseDefaultFont is true only when IsDefault is
 * exactly 1, so 0 or any other value gives false.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

public class FontData implements Serializable {

    /**
     * IsDefault : 0
     * FontUrl : static/fonts/XinGothicStd-Heavy_20160424162751628.ttf
     */

    private int IsDefault;
    private String FontUrl;
    private String FontName;

    /**
     * Returns the raw int, not a boolean, despite the is prefix.
     */
    public int isDefault() {
        return IsDefault;
    }

    public boolean isUseDefaultFont() {
        return isDefault() == 1;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }

    public String getFontUrl() {
        return FontUrl;
    }

    public void setFontUrl(String FontUrl) {
        this.FontUrl = FontUrl;
    }

    public String getFontName() {
        return FontName;
    }

    public void setFontName(String fontName) {
        FontName = fontName;
    }
}
