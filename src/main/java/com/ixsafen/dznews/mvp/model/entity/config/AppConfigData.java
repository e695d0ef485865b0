/*
 * Serializable set of app-wide switches and template names with plain unchecked getters and
 * setters. Switches such as IsHate, IsUser, IsLocal, IsEntryComment and IsSearch are ints rather
 * than booleans, matching the 0 and 1 sample values above. AppInitData returns one of these from
 * getAppConfigData, falling back to a DUtils call when its nested copy is null, and carries all of
 * these fields except IsHate in flat form.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;

public class AppConfigData implements Serializable {

    /**
     * IsHate : 0
     * AppColor : #e00000
     * ContentMeno : APP
     * IsEntryComment : 0
     * IsUser : 1
     * IsLocal : 1
     * TemplateUser : ios_user_default
     * TemplateLocal : ios_local_default
     * TemplateSearch : ios_search_default
     */
    private int IsSearch;
    /**
     * SearchWords and IsSearch do not appear in the sample above; they start as null and 0.
     */
    private String SearchWords;
    private int IsHate;
    /**
     * Colour kept as raw text, for example #e00000 in the sample; nothing here parses or validates
     * it.
     */
    private String AppColor;
    private String ContentMeno;
    private int IsEntryComment;
    private int IsUser;
    private int IsLocal;
    /**
     * Template names are plain strings such as ios_user_default; no check is made on their form.
     */
    private String TemplateUser;
    private String TemplateLocal;
    private String TemplateSearch;

    public int getIsHate() {
        return IsHate;
    }

    public void setIsHate(int IsHate) {
        this.IsHate = IsHate;
    }

    public String getAppColor() {
        return AppColor;
    }

    public void setAppColor(String AppColor) {
        this.AppColor = AppColor;
    }

    public String getContentMeno() {
        return ContentMeno;
    }

    public void setContentMeno(String ContentMeno) {
        this.ContentMeno = ContentMeno;
    }

    public int getIsEntryComment() {
        return IsEntryComment;
    }

    public void setIsEntryComment(int IsEntryComment) {
        this.IsEntryComment = IsEntryComment;
    }

    public int getIsUser() {
        return IsUser;
    }

    public void setIsUser(int IsUser) {
        this.IsUser = IsUser;
    }

    public int getIsLocal() {
        return IsLocal;
    }

    public void setIsLocal(int IsLocal) {
        this.IsLocal = IsLocal;
    }

    public int getIsSearch() {
        return IsSearch;
    }

    public void setIsSearch(int isSearch) {
        this.IsSearch = isSearch;
    }

    public String getTemplateUser() {
        return TemplateUser;
    }

    public void setTemplateUser(String TemplateUser) {
        this.TemplateUser = TemplateUser;
    }

    public String getTemplateLocal() {
        return TemplateLocal;
    }

    public void setTemplateLocal(String TemplateLocal) {
        this.TemplateLocal = TemplateLocal;
    }

    public String getTemplateSearch() {
        return TemplateSearch;
    }

    public void setTemplateSearch(String templateSearch) {
        TemplateSearch = templateSearch;
    }

    public String getSearchWords() {
        return SearchWords;
    }

    public void setSearchWords(String searchWords) {
        SearchWords = searchWords;
    }
}
