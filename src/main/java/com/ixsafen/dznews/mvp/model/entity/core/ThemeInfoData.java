/*
 * Holds one theme's scalar fields, such as title, display mode, counters, URLs, tags and tag
 * colour. It also holds three lists: ThemeData entries, FocusData of CarouselNews and ContentList
 * of SimpleNews. Getters return each stored value or list reference and setters overwrite it; no
 * method validates or derives anything. Fields declared lower down, next to their accessors,
 * behave exactly like those at the top.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

public class ThemeInfoData {
    private String Title;
    private String CarouselUrl;
    private String DisplayMode;
    private String Template;
    /**
     * An int rather than a boolean. The class passes through whatever value it is given.
     */
    private int CanComment;
    /**
     * Comments, Hates, Reads and Likes are long counters, so counts above 2147483647 fit without
     * overflow. Each reads 0 until set.
     */
    private long Comments;
    private long ThemeId;
    private String LinkUrl;
    private String ImgUrl;
    private List<String> ImgUrls;
    private int ContentType;
    private String Meno;
    private String ShareUrl;
    private String VodUrl;
    private String SoundUrl;
    /**
     * Not tied to ImgUrls. A count of 5 stays 5 even if ImgUrls holds 2 entries or is null.
     */
    private int ImgCount;
    private String Source;
    private long Hates;
    private long Reads;
    private long Id;
    private String IssueTime;
    private long Likes;
    /**
     * Stored as a raw string next to Tags. No colour parsing or checking happens here.
     */
    private String TagsColor;
    private String Tags;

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

    public int getCanComment() {
        return CanComment;
    }

    public void setCanComment(int canComment) {
        CanComment = canComment;
    }

    public String getCarouselUrl() {
        return CarouselUrl;
    }

    public void setCarouselUrl(String carouselUrl) {
        CarouselUrl = carouselUrl;
    }

    public long getComments() {
        return Comments;
    }

    public void setComments(long comments) {
        Comments = comments;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int contentType) {
        ContentType = contentType;
    }

    public long getHates() {
        return Hates;
    }

    public void setHates(long hates) {
        Hates = hates;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getImgCount() {
        return ImgCount;
    }

    public void setImgCount(int imgCount) {
        ImgCount = imgCount;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public List<String> getImgUrls() {
        return ImgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        ImgUrls = imgUrls;
    }

    public String getIssueTime() {
        return IssueTime;
    }

    public void setIssueTime(String issueTime) {
        IssueTime = issueTime;
    }

    public long getLikes() {
        return Likes;
    }

    public void setLikes(long likes) {
        Likes = likes;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String meno) {
        Meno = meno;
    }

    public long getReads() {
        return Reads;
    }

    public void setReads(long reads) {
        Reads = reads;
    }

    public String getSoundUrl() {
        return SoundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        SoundUrl = soundUrl;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public String getTagsColor() {
        return TagsColor;
    }

    public void setTagsColor(String tagsColor) {
        TagsColor = tagsColor;
    }

    public long getThemeId() {
        return ThemeId;
    }

    public void setThemeId(long themeId) {
        ThemeId = themeId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getVodUrl() {
        return VodUrl;
    }

    public void setVodUrl(String vodUrl) {
        VodUrl = vodUrl;
    }


    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    /**
     * The field shares its name with its element type. In List<ThemeData> the name sits in a type
     * argument, which Java reads as a type, so the field does not hide the class there.
     */
    private List<ThemeData> ThemeData;
    private List<CarouselNews> FocusData;

    public List<ThemeData> getThemeData() {
        return ThemeData;
    }

    /**
     * The fully qualified name is the same class that the getter's List<ThemeData> refers to, so
     * the getter and setter types match.
     */
    public void setThemeData(List<com.ixsafen.dznews.mvp.model.entity.core.ThemeData> themeData) {
        ThemeData = themeData;
    }

    public List<CarouselNews> getFocusData() {
        return FocusData;
    }

    public void setFocusData(List<CarouselNews> focusData) {
        FocusData = focusData;
    }

    /**
     * Null until set. A caller that reads it before the setter runs gets null, not an empty list.
     */
    private List<SimpleNews> ContentList;

    public List<SimpleNews> getContentList() {
        return ContentList;
    }

    public void setContentList(List<SimpleNews> contentList) {
        ContentList = contentList;
    }
}
