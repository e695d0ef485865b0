package com.ixsafen.dznews.mvp.ui.main.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A footer tab's title and icons, with the template of the footer item it opens.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;
    private String template;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, String template) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.template = template;
    }

    /**
     * A tab of a footer item the server gave with its own icon images (imgUrl unselected,
     * imgUrlAction selected). The tab layout shows resource icons only, so the images are not
     * kept.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon, String template, String imgUrl, String imgUrlAction) {
        this(title, selectedIcon, unSelectedIcon, template);
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    public String getTemplate() {
        return template;
    }
}
