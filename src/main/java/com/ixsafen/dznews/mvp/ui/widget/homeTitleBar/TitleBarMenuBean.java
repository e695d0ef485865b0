package com.ixsafen.dznews.mvp.ui.widget.homeTitleBar;

/**
 * 主题title菜单数据
 */
public interface TitleBarMenuBean {

    /**
     * 获取Tab ICON图标id
     */
    int getTitleTabMenuIocnResId();

    /**
     * 获取Tab ICON图标网络Url
     */
    String getTitleTabMenuIocnResPath();

    /**
     * 获取Tab文本
     */
    String getTitleTabMenuText();

    /**
     * 获取Tab Menu ID
     */
    int getMenuId();

}
