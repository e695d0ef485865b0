/*
 * Holds one content item in a flat shape, close to DepDetailContent but without the section and
 * area titles and without nested reply data, and with an extra CommentType; every accessor stores
 * or returns the value as given.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class DepUploadData {

    /**
     * Id : 111111                  主键
     * Title : 党支部内容              内容标题
     * DepContent : 支部生活         内容  (如：	{支部生活}:3,125,47)
     * DepId : 1                    党的ID
     * FieldId : 3                  专区
     * ClassId : 222222             分类ID
     * ImageFile : images/123.jpg  图片
     * UserName : aa                用户名称
     * UserId : 1234553             用户ID
     * UserPhone :                  手机号码
     * IsReply : 1                  是否回复(0/1)
     * States : 0                   状态(0/1/2/3/4)
     * CreateTime : 2014-09-02 15:46:22     创建时间  （格式为：yyyy-MM-dd HH:mm:ss）
     * UpdateTime : 2014-09-02 15:46:22     更新时间  （格式为：yyyy-MM-dd HH:mm:ss）
     * DepType : 1                  内容类型: 1：表情 2: 整段文字
     * UserHead : /files/user/d99a11f43582e6b9405dd5a78df20d9c.png      用户头像路径（可空）
     * CommentNum : 3                 评论条数
     * ShareUrl :                     分享链接
     * DetailUrl :                    详情链接
     * CommentType : 1                   评论类型: 1图片 2文本 3视频
     */

    private long Id;
    /**
     * All numeric fields are longs that default to 0, and all string fields default to null when
     * not set.
     */
    private String Title;
    private String DepContent;
    private long DepId;
    private long FieldId;
    private long ClassId;
    /**
     * ImageFile and UserHead are kept as the path strings they arrive as; the samples show one
     * relative path and one starting with a slash, and nothing here joins them to a host.
     */
    private String ImageFile;
    private String UserName;
    private long UserId;
    private String UserPhone;
    /**
     * IsReply, States and DepType are plain long codes, so any value passes; the ranges in the
     * notes above are not checked here.
     */
    private long IsReply;
    private long States;
    /**
     * The times stay as strings in the fixed-width pattern noted above, so plain string comparison
     * orders them the same way as the times they represent.
     */
    private String CreateTime;
    private String UpdateTime;
    private long DepType;
    private String UserHead;
    /**
     * CommentNum and ShareUrl are the names used here, while DepDetailContent uses Comments and
     * SharUrl for the matching values.
     */
    private long CommentNum;
    private String ShareUrl;
    private String DetailUrl;
    /**
     * CommentType is separate from DepType and is also a plain long, so the three kinds listed in
     * the notes are not enforced.
     */
    private long CommentType;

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

    public String getDepContent() {
        return DepContent;
    }

    public void setDepContent(String depContent) {
        DepContent = depContent;
    }

    public long getDepId() {
        return DepId;
    }

    public void setDepId(long depId) {
        DepId = depId;
    }

    public long getFieldId() {
        return FieldId;
    }

    public void setFieldId(long fieldId) {
        FieldId = fieldId;
    }

    public long getClassId() {
        return ClassId;
    }

    public void setClassId(long classId) {
        ClassId = classId;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public void setImageFile(String imageFile) {
        ImageFile = imageFile;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public long getIsReply() {
        return IsReply;
    }

    public void setIsReply(long isReply) {
        IsReply = isReply;
    }

    public long getStates() {
        return States;
    }

    public void setStates(long states) {
        States = states;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public long getDepType() {
        return DepType;
    }

    public void setDepType(long depType) {
        DepType = depType;
    }

    public String getUserHead() {
        return UserHead;
    }

    public void setUserHead(String userHead) {
        UserHead = userHead;
    }

    public long getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(long commentNum) {
        CommentNum = commentNum;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }

    public long getCommentType() {
        return CommentType;
    }

    public void setCommentType(long commentType) {
        CommentType = commentType;
    }
}
