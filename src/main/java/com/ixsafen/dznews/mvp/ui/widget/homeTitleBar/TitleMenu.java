/*
 * Icon-only TitleBarMenuBean holding a local drawable resource and a menu id; URL and text always
 * return null, so HomeTitleAdapter hides the label and sets the resource directly. Chainable
 * setters allow new TitleMenu().tabIconRes(res).tabMenuId(TITLE_MENU_ID_MINE).
 */
package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

public class TitleMenu implements TitleBarMenuBean {

    public static final int TITLE_MENU_ID_DRAWER = 0; // 菜单
    public static final int TITLE_MENU_ID_LOCAL = 1; // 本地
    public static final int TITLE_MENU_ID_SEARCH = 2; // 搜索
    public static final int TITLE_MENU_ID_MINE = 3; // 我的

    private int tabIconRes;
    /**
     * A menu whose id is never set reports TITLE_MENU_ID_SEARCH, while an unset icon resource
     * stays 0.
     */
    private int tabMenuId = TITLE_MENU_ID_SEARCH;


    @Override
    public int getTitleTabMenuIocnResId() {
        return getTabIconRes();
    }

    @Override
    public String getTitleTabMenuIocnResPath() {
        return null;
    }

    @Override
    public String getTitleTabMenuText() {
        return null;
    }

    @Override
    public int getMenuId() {
        return getTabMenuId();
    }

    public int getTabIconRes() {
        return tabIconRes;
    }

    public void setTabIconRes(int tabIconRes) {
        this.tabIconRes = tabIconRes;
    }

    /**
     * Returns this so calls can be chained.
     */
    public TitleMenu tabIconRes(int tabIconRes) {
        this.tabIconRes = tabIconRes;
        return this;
    }

    public int getTabMenuId() {
        return tabMenuId;
    }

    public void setTabMenuId(int tabMenuId) {
        this.tabMenuId = tabMenuId;
    }

    public TitleMenu tabMenuId(int tabMenuId) {
        this.tabMenuId = tabMenuId;
        return this;
    }
}
