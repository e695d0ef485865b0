/*
 * Holds a comment's text, date, counters and nesting next to doc fields (id, topic, image, share
 * and detail urls, type values) and user fields (id, nickname, photo url, level). Every field is
 * private with a plain getter and setter that does no checking, and a record can nest further
 * records of its own type in floor. Primitive fields read 0 or false and object fields read null
 * until something sets them.
 */
package com.ixsafen.dznews.mvp.model.entity.comment;

public class CommentData {
    /**
     * detailImg :
     * docdetailurl :
     * docid : 0
     * doctopic :
     * docimg :
     * mobileversion : 0
     * showtype : 0
     * docnewstype : 0
     * docshareurl :
     * pcomid : 0
     * good : 0
     * id : 0
     * userid : 0
     * nickname :
     * photourl :
     * commentdate :
     * level : 0
     * comment :
     */

    private int opentype;
    /**
     * Both booleans default to false; their setters are named setShowFloor and setLove, without
     * the is prefix.
     */
    private boolean isShowFloor;
    private boolean isLove;
    /**
     * Reached through getDoctype and setDoctype, whose spelling differs from this field's capital
     * T.
     */
    private int docType;
    private int currentPosition;
    private String detailImg;
    private String docdetailurl;
    private int docid;
    private int allowAsk;
    private String doctopic;
    private String docimg;
    /**
     * Declared as a String although the sample above gives 0; the other fields whose sample is 0
     * are ints.
     */
    private String mobileversion;
    private int showtype;
    private int docnewstype;
    private String docshareurl;
    private int pcomid;
    private int good;
    private int id;
    private int userid;
    private String nickname;
    private String photourl;
    private String commentdate;
    private int level;
    private String comment;
    /**
     * Nested records of this same type, so each entry may carry its own floor array in turn; null
     * until set.
     */
    private CommentData[] floor;
    private String[] imglist;
    /**
     * reportId, commentStatus, newschannel and newstype are plain ints defaulting to 0 and are not
     * in the sample above.
     */
    private int reportId;
    private int commentStatus;
    private int newschannel;
    private int newstype;
    private String linkurl;

    /**
     * The only constructor is private, so other classes cannot create instances with new;
     * instances come from reflective creation such as a JSON parser.
     */
    private CommentData() {}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDocid() {
        return docid;
    }

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public String getDoctopic() {
        return doctopic;
    }

    public void setDoctopic(String doctopic) {
        this.doctopic = doctopic;
    }

    public String getDocimg() {
        return docimg;
    }

    public void setDocimg(String docimg) {
        this.docimg = docimg;
    }

    public int getDocnewstype() {
        return docnewstype;
    }

    public void setDocnewstype(int docnewstype) {
        this.docnewstype = docnewstype;
    }

    public String getDocshareurl() {
        return docshareurl;
    }

    public void setDocshareurl(String docshareurl) {
        this.docshareurl = docshareurl;
    }

    public int getPcomid() {
        return pcomid;
    }

    public void setPcomid(int pcomid) {
        this.pcomid = pcomid;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getCommentdate() {
        return commentdate;
    }

    public void setCommentdate(String commentdate) {
        this.commentdate = commentdate;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through it also change this
     * record.
     */
    public CommentData[] getFloor() {
        return floor;
    }

    /**
     * Stores the caller's array as given; later changes to that array show up here.
     */
    public void setFloor(CommentData[] floor) {
        this.floor = floor;
    }

    public String getMobileversion() {
        return mobileversion;
    }

    public void setMobileversion(String mobileversion) {
        this.mobileversion = mobileversion;
    }

    public String getDocdetailurl() {
        return docdetailurl;
    }

    public void setDocdetailurl(String docdetailurl) {
        this.docdetailurl = docdetailurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public int getShowtype() {
        return showtype;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    /**
     * Also returns the stored array directly; null until setImglist is called or a parser fills
     * it.
     */
    public String[] getImglist() {
        return imglist;
    }

    public void setImglist(String[] imglist) {
        this.imglist = imglist;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getNewschannel() {
        return newschannel;
    }

    public void setNewschannel(int newschannel) {
        this.newschannel = newschannel;
    }

    public int getNewstype() {
        return newstype;
    }

    public void setNewstype(int newstype) {
        this.newstype = newstype;
    }

    public int getAllowAsk() {
        return allowAsk;
    }

    public void setAllowAsk(int allowAsk) {
        this.allowAsk = allowAsk;
    }

    /**
     * Returns docType; the accessor names use a lowercase t.
     */
    public int getDoctype() {
        return docType;
    }

    public void setDoctype(int doctype) {
        docType = doctype;
    }

    public int getOpentype() {
        return opentype;
    }

    public void setOpentype(int opentype) {
        this.opentype = opentype;
    }

    public boolean isShowFloor() {
        return isShowFloor;
    }

    public void setShowFloor(boolean showFloor) {
        isShowFloor = showFloor;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    /**
     * currentPosition is kept only through this pair; nothing in the class derives it from other
     * fields.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
