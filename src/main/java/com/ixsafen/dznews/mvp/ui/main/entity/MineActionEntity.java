/*
 * Holds one row of a "mine" action list. A row has an icon given by a path or a resource, a name,
 * extra text and a type tag from the ITEM_MINE constants. When a UserConfig is attached, the
 * icon-path and name getters return its image URL and title instead of the locally set values. So
 * attaching a config overrides setActionItemIconPath and setActionItemName without clearing what
 * they stored.
 */
package com.ixsafen.dznews.mvp.ui.main.entity;

import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;

public class MineActionEntity {


    /**
     * Resource id 0 stands for "no icon resource", and the constructor starts with it.
     */
    public static final int NO_IOCN_RES = 0;

    /**
     * Type tags for setItemTypeTag; ITEM_MINE_NONE is the default.
     */
    public static final int ITEM_MINE_NONE = 0;
    public static final int ITEM_MINE_MESSAGE = 1;
    public static final int ITEM_MINE_SCORE = 2;
    public static final int ITEM_MINE_COMMENT = 3;
    public static final int ITEM_MINE_COLLECTION = 4;
    public static final int ITEM_MINE_SETTING = 5;


    private String actionItemIconPath;
    private int actionItemIconRes;
    private String actionItemName;
    private String actionItemAnnexInfo;
    private int itemTypeTag;
    private UserConfig userConfig;


    /**
     * Starts as an untyped row with an empty path and name and no config. The annex info is left
     * null.
     */
    public MineActionEntity() {
        this.itemTypeTag = ITEM_MINE_NONE;
        this.actionItemIconPath = "";
        this.actionItemIconRes = NO_IOCN_RES;
        this.actionItemName = "";
        this.userConfig = null;
    }

    public String getActionItemIconPath() {
        // Falls back to the stored path only while userConfig is null.
        return userConfig != null ? userConfig.getImgUrl() :actionItemIconPath ;
    }

    public void setActionItemIconPath(String actionItemIconPath) {
        this.actionItemIconPath = actionItemIconPath;
    }

    public int getActionItemIconRes() {
        return actionItemIconRes;
    }

    public void setActionItemIconRes(int actionItemIconRes) {
        this.actionItemIconRes = actionItemIconRes;
    }

    public String getActionItemName() {
        // Same rule as the icon path: the config's title wins whenever a config is set.
        return userConfig != null ? userConfig.getModilarTitle() : actionItemName;
    }

    public void setActionItemName(String actionItemName) {
        this.actionItemName = actionItemName;
    }

    public String getActionItemAnnexInfo() {
        return actionItemAnnexInfo;
    }

    public void setActionItemAnnexInfo(String actionItemAnnexInfo) {
        this.actionItemAnnexInfo = actionItemAnnexInfo;
    }

    public int getItemTypeTag() {
        return itemTypeTag;
    }

    public void setItemTypeTag(int itemTypeTag) {
        this.itemTypeTag = itemTypeTag;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }
}
