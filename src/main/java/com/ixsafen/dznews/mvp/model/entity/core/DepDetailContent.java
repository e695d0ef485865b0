/*
 * Holds one content entry with its section and area titles, author details, status codes, time
 * strings, links and a nested reply result; it only stores and returns values, with no parsing or
 * checks.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class DepDetailContent {

    /**
     * Id : 111111                  主键
     * Title : 党支部内容              内容标题
     * DepContent : 支部生活         内容  (如：	{支部生活}:3,125,47)
     * DepId : 1                    党的ID
     * DepTitle : 党的生活           党的标题
     * FieldId : 3                  专区
     * FieldTitle : 党员            专区标题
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
     * Comments : 3                 评论条数
     * SharUrl :                    分享链接
     * DetailUrl :                  详情链接
     * ReplyData : {}
     */

    private long Id;
    private String Title;
    private String DepContent;
    /**
     * DepId and DepTitle, and likewise FieldId and FieldTitle, arrive as id and title pairs, and
     * nothing here keeps the two halves of a pair consistent with each other.
     */
    private long DepId;
    private String DepTitle;
    private long FieldId;
    private String FieldTitle;
    private long ClassId;
    private String ImageFile;
    private String UserName;
    private long UserId;
    private String UserPhone;
    /**
     * IsReply and States are plain longs, not booleans or enums, so any value is accepted; the
     * ranges listed in the notes above are not enforced.
     */
    private long IsReply;
    private long States;
    /**
     * Both times stay as raw strings in the pattern noted above. Each part of that pattern has a
     * fixed width, so comparing two strings character by character gives the same order as
     * comparing the times.
     */
    private String CreateTime;
    private String UpdateTime;
    private long DepType;
    private String UserHead;
    /**
     * Comments and SharUrl correspond to CommentNum and ShareUrl in DepUploadData, so values
     * cannot be copied between the two classes by matching field names.
     */
    private long Comments;
    private String SharUrl;
    private String DetailUrl;
    /**
     * ReplyData is a single DepReplyResult object, not a list, and stays null when no reply data
     * was set.
     */
    private DepReplyResult ReplyData;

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

    public String getDepTitle() {
        return DepTitle;
    }

    public void setDepTitle(String depTitle) {
        DepTitle = depTitle;
    }

    public long getFieldId() {
        return FieldId;
    }

    public void setFieldId(long fieldId) {
        FieldId = fieldId;
    }

    public String getFieldTitle() {
        return FieldTitle;
    }

    public void setFieldTitle(String fieldTitle) {
        FieldTitle = fieldTitle;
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

    public long getComments() {
        return Comments;
    }

    public void setComments(long comments) {
        Comments = comments;
    }

    public String getSharUrl() {
        return SharUrl;
    }

    public void setSharUrl(String sharUrl) {
        SharUrl = sharUrl;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }

    /**
     * Returns the stored reply object itself, so changes made through it affect this entry
     * directly.
     */
    public DepReplyResult getReplyData() {
        return ReplyData;
    }

    public void setReplyData(DepReplyResult replyData) {
        ReplyData = replyData;
    }

}
