/*
 * Carries the app start-up data: app id and key, access and upload values, URLs, version info,
 * display and template strings, and nested config, content-template and font blocks.
 * WelcomeModel.initApp delivers it inside a DBaseResult. It is Serializable, as are the three
 * nested types, so the whole tree can be serialized. Every accessor is a plain get or set except
 * getAppConfigData.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import com.ixsafen.dznews.app.DUtils;

import java.io.Serializable;

public class AppInitData implements Serializable {

    /**
     * AccessId, AccessKey, UploadBucket and UploadRoot sit together; like every field here they
     * are ordinary non-transient fields, so Java serialization writes them out with the object.
     */
    private String AccessId;

    private String AccessKey;

    private String UploadBucket;

    private String UploadRoot;

    private long AppId;

    private String AppKey;

    private long IndexStyleId;

    /**
     * Nested config block; may be null, in which case getAppConfigData uses the fallback instead
     * of this field.
     */
    private AppConfigData AppConfigData;
    private ContentTemplateData ContentTemplate;
    private FontData Font;
    private String DisplayMode;
    private String Template;
    private String Title;
    private String Token;
    private String UrlAbout;
    private String UrlApi;
    private String UrlIndex;
    private String UrlRegProtocol;
    private String UrlMyScore;
    private int HasNewVer;
    private String Version;
    /**
     * From here down the fields repeat every AppConfigData field except IsHate, in flat form; they
     * are part of the object that the getAppConfigData fallback passes to DUtils.
     */
    private String AppColor;
    private String ContentMeno;
    private int IsEntryComment;
    private int IsUser;
    private int IsLocal;
    private int IsSearch;
    private String TemplateUser;
    private String TemplateLocal;
    private String TemplateSearch;
    private String SearchWords;

    /**
     * Returns the nested block when set; otherwise every call passes this object to
     * DUtils.getConfigDataByOldVersion and returns its result without storing it, so the field
     * stays null and the fallback runs again next time. Example: a reply with no AppConfigData
     * leaves the field null, so the DUtils result is returned; after setAppConfigData(x) with a
     * non-null x, x itself comes back.
     */
    public com.ixsafen.dznews.mvp.model.entity.config.AppConfigData getAppConfigData() {
        return AppConfigData == null ? DUtils.getConfigDataByOldVersion(this) : AppConfigData;
    }

    /**
     * Setting null re-enables the DUtils fallback for later getAppConfigData calls.
     */
    public void setAppConfigData(com.ixsafen.dznews.mvp.model.entity.config.AppConfigData appConfigData) {
        AppConfigData = appConfigData;
    }

    public ContentTemplateData getContentTemplate() {
        return ContentTemplate;
    }

    public void setContentTemplate(ContentTemplateData contentTemplate) {
        ContentTemplate = contentTemplate;
    }

    public FontData getFont() {
        return Font;
    }

    public void setFont(FontData font) {
        Font = font;
    }

    public long getAppId() {
        return AppId;
    }

    public void setAppId(long appId) {
        AppId = appId;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getUrlAbout() {
        return UrlAbout;
    }

    public void setUrlAbout(String urlAbout) {
        UrlAbout = urlAbout;
    }

    public String getUrlApi() {
        return UrlApi;
    }

    public void setUrlApi(String urlApi) {
        UrlApi = urlApi;
    }

    public String getUrlIndex() {
        return UrlIndex;
    }

    public void setUrlIndex(String urlIndex) {
        UrlIndex = urlIndex;
    }

    public String getUrlRegProtocol() {
        return UrlRegProtocol;
    }

    public void setUrlRegProtocol(String urlRegProtocol) {
        UrlRegProtocol = urlRegProtocol;
    }

    public String getUrlMyScore() {
        return UrlMyScore;
    }

    public void setUrlMyScore(String urlMyScore) {
        UrlMyScore = urlMyScore;
    }

    public int getHasNewVer() {
        return HasNewVer;
    }

    public void setHasNewVer(int hasNewVer) {
        HasNewVer = hasNewVer;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getAccessId() {
        return AccessId;
    }

    public void setAccessId(String accessId) {
        AccessId = accessId;
    }

    public String getAccessKey() {
        return AccessKey;
    }

    public void setAccessKey(String accessKey) {
        AccessKey = accessKey;
    }

    public String getUploadBucket() {
        return UploadBucket;
    }

    public void setUploadBucket(String uploadBucket) {
        UploadBucket = uploadBucket;
    }

    public String getUploadRoot() {
        return UploadRoot;
    }

    public void setUploadRoot(String uploadRoot) {
        UploadRoot = uploadRoot;
    }

    public long getIndexStyleId() {
        return IndexStyleId;
    }

    public void setIndexStyleId(long indexStyleId) {
        IndexStyleId = indexStyleId;
    }

    /**
     * These accessors reach the flat copies, not the nested AppConfigData, so the two can hold
     * different values for the same setting.
     */
    public String getAppColor() {
        return AppColor;
    }

    public void setAppColor(String appColor) {
        AppColor = appColor;
    }

    public String getContentMeno() {
        return ContentMeno;
    }

    public void setContentMeno(String contentMeno) {
        ContentMeno = contentMeno;
    }

    public int getIsEntryComment() {
        return IsEntryComment;
    }

    public void setIsEntryComment(int isEntryComment) {
        IsEntryComment = isEntryComment;
    }

    public int getIsUser() {
        return IsUser;
    }

    public void setIsUser(int isUser) {
        IsUser = isUser;
    }

    public int getIsLocal() {
        return IsLocal;
    }

    public void setIsLocal(int isLocal) {
        IsLocal = isLocal;
    }

    public int getIsSearch() {
        return IsSearch;
    }

    public void setIsSearch(int isSearch) {
        IsSearch = isSearch;
    }

    public String getTemplateUser() {
        return TemplateUser;
    }

    public void setTemplateUser(String templateUser) {
        TemplateUser = templateUser;
    }

    public String getTemplateLocal() {
        return TemplateLocal;
    }

    public void setTemplateLocal(String templateLocal) {
        TemplateLocal = templateLocal;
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
