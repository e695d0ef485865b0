package com.ixsafen.dznews.mvp.model.entity.user;

/**
 * One choice of the font size setting: its label and its size index.
 */
public class FontSizeData {

    private String fontSizeKey;
    private int fontSizeValue;

    public FontSizeData(String fontSizeKey, int fontSizeValue) {
        this.fontSizeKey = fontSizeKey;
        this.fontSizeValue = fontSizeValue;
    }

    public String getFontSizeKey() {
        return fontSizeKey;
    }

    public int getFontSizeValue() {
        return fontSizeValue;
    }
}
