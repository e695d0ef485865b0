package com.dravator.xinhuasdk.model;

/**
 * One tab of the footer bar: the fragment it shows, its title and its icons and text colours.
 */
public class FooterTabItem {

    public Class mClx;
    public int titleStrRes;
    public String titleText;
    /** Icon of the selected tab. */
    public int focusDrawableIconId;
    /** Icon of a tab that is not selected. */
    public int selectedDrawableId;
    public int normalTextColorRes;
    public int focusTextColorRes;

    public FooterTabItem(Class<?> fragmentClass, int titleStrRes, int unselectIconRes, int selectIconRes,
                         int normalTextColorRes, int focusTextColorRes) {
        this.mClx = fragmentClass;
        this.titleStrRes = titleStrRes;
        this.selectedDrawableId = unselectIconRes;
        this.focusDrawableIconId = selectIconRes;
        this.normalTextColorRes = normalTextColorRes;
        this.focusTextColorRes = focusTextColorRes;
    }

    /**
     * The title the server gives the tab, in place of titleStrRes.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
