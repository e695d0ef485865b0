/*
 * Plain holder for one picture item: display and template strings, counters, links and media URLs,
 * a list of PictureDetailItem and a list of image URL strings. Each member is a private field with
 * a getter that returns it and a setter that overwrites it. No method checks or converts a value.
 * Until set, numeric fields read 0 and the others read null.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.List;

public class PictureDetailData {

    private String DisplayMode;
    private String Template;
    /**
     * Kept as an int, not a boolean. The class never interprets it, so any value a caller sets
     * comes back unchanged.
     */
    private int CanComment;
    /**
     * Comments, Hates, Likes and Reads are long, so counts above the int limit of 2147483647 are
     * held without overflow.
     */
    private long Comments;
    private int ContentType;
    private long Hates;
    private long Id;
    /**
     * Stored on its own. Nothing here keeps it equal to the size of ImgUrls or ContentImage, so a
     * count of 3 alongside a list of 2 is accepted.
     */
    private int ImgCount;
    private String ImgUrl;
    /**
     * Held as the raw string. No parsing or format check happens here.
     */
    private String IssueTime;
    private long Likes;
    private String LinkUrl;
    private String Meno;
    private long Reads;
    private String ShareUrl;
    private String SoundUrl;
    private String Source;
    private String Tags;
    private long ThemeId;
    private String Title;
    private String VodUrl;
    /**
     * Each entry is a PictureDetailItem. The list stays null until setContentImage is called.
     */
    private List<PictureDetailItem> ContentImage;
    private List<String> ImgUrls;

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

    /**
     * Returns the list itself, so adding to the result changes the list this object holds.
     */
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

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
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

    public List<PictureDetailItem> getContentImage() {
        return ContentImage;
    }

    public void setContentImage(List<PictureDetailItem> contentImage) {
        ContentImage = contentImage;
    }


}
