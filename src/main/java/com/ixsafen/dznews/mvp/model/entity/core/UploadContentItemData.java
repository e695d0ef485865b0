/*
 * Describes one uploaded item: uploader and upload time, text, images, video URL, reply content
 * with its user and time, and a verify state. As a MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, it reports a type through getItemType that a multi-type adapter
 * uses to choose a layout. That type is 2 or 1 and depends on DisplayMode alone. isRelied derives
 * a flag from VerifyState. Every other method only reads or writes one field.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class UploadContentItemData implements MultiItemEntity {

    /**
     * An int kept as given. getItemType does not read it, so it has no effect on the layout
     * choice.
     */
    private int CommentType;
    private long Id;
    private String Title;
    private String UploadContent;
    private String ImgUrl;
    private String VodUrl;
    private String Template;
    private String DisplayMode;
    private long VerifyState;
    private String ReplyContent;
    private long ReplyUser;
    private String ReplyUserName;
    private String ReplyUserAvatar;
    private String ReplyTime;
    /**
     * Stored separately from VerifyState and not read by isRelied or getItemType.
     */
    private long ReplyState;
    private long UserId;
    private String UserName;
    private String UserAvatar;
    private String UploadTime;
    /**
     * Holds UploadContentItemPhotoData entries, separate from the plain ImgUrls string list.
     * Nothing keeps the two lists in step.
     */
    private List<UploadContentItemPhotoData> ContentImage;
    private String DetailUrl;
    private String DetailShareUrl;
    /**
     * A long counter that reads 0 until set.
     */
    private long Comments;
    private List<String> ImgUrls;

    public int getCommentType() {
        return CommentType;
    }

    public void setCommentType(int commentType) {
        CommentType = commentType;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUploadContent() {
        return UploadContent;
    }

    public void setUploadContent(String uploadContent) {
        UploadContent = uploadContent;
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

    public String getVodUrl() {
        return VodUrl;
    }

    public void setVodUrl(String vodUrl) {
        VodUrl = vodUrl;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public String getDisplayMode() {
        return DisplayMode;
    }

    public void setDisplayMode(String displayMode) {
        DisplayMode = displayMode;
    }

    public long getVerifyState() {
        return VerifyState;
    }

    /**
     * Compares VerifyState alone against 2. VerifyState 2 gives true, while 0, 1 or 3 give false.
     * ReplyState and ReplyContent are not consulted, so an item with reply text and VerifyState 1
     * still yields false.
     */
    public boolean isRelied() {
        return VerifyState == 2;
    }

    public void setVerifyState(long verifyState) {
        VerifyState = verifyState;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public long getReplyUser() {
        return ReplyUser;
    }

    public void setReplyUser(long replyUser) {
        ReplyUser = replyUser;
    }

    public String getReplyUserName() {
        return ReplyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        ReplyUserName = replyUserName;
    }

    public String getReplyUserAvatar() {
        return ReplyUserAvatar;
    }

    public void setReplyUserAvatar(String replyUserAvatar) {
        ReplyUserAvatar = replyUserAvatar;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String replyTime) {
        ReplyTime = replyTime;
    }

    public long getReplyState() {
        return ReplyState;
    }

    public void setReplyState(long replyState) {
        ReplyState = replyState;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserAvatar() {
        return UserAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        UserAvatar = userAvatar;
    }

    public String getUploadTime() {
        return UploadTime;
    }

    public void setUploadTime(String uploadTime) {
        UploadTime = uploadTime;
    }

    public List<UploadContentItemPhotoData> getContentImage() {
        return ContentImage;
    }

    public void setContentImage(List<UploadContentItemPhotoData> contentImage) {
        ContentImage = contentImage;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }

    public String getDetailShareUrl() {
        return DetailShareUrl;
    }

    public void setDetailShareUrl(String detailShareUrl) {
        DetailShareUrl = detailShareUrl;
    }

    public long getComments() {
        return Comments;
    }

    public void setComments(long comments) {
        Comments = comments;
    }

    /**
     * Returns 2 only when DisplayMode matches the constant exactly, case included. "dnws003", or
     * the constant followed by a trailing space, gives 1. Changing DisplayMode later changes what
     * this returns on the next call.
     */
    @Override
    public int getItemType() {
        // equals is called on the constant, so a null DisplayMode gives 1.
        return "DNWS003".equals(DisplayMode) ? 2 : 1;
    }
}
