/*
 * Describes one sub-module entry with its display settings, media URLs, link data and company
 * details, and carries it either by Java serialization or as an Android Parcel. The only declared
 * constructor is the protected Parcel one, reached through CREATOR or a subclass; after that,
 * plain getters and setters read and change each field. The parcel layout is fixed by the matching
 * read order in the constructor and write order in writeToParcel. CarouselNews reads lists of
 * these through CREATOR, so any change to this layout also reaches that class's parcels.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ServiceResult implements Serializable, Parcelable {

    /**
     * The field set overlaps CarouselNews but lacks IsMine, the issue dates, ModilarSub, the tags
     * and the latest-content fields, and it adds IsInLink.
     */
    private String DisplayMode;      //显示模式
    private String Template;         //模块模板
    private int CanComment;           //是否可评论
    private int Fixed;                //是否固定模块
    private long Id;                  //模块ID
    private String ImgUrl;           //模板图片
    private String VodUrl;           //模块视频
    private String SoundUrl;         //模块声音
    private int IsDefault;            //是否内置
    private String LinkUrl;          //模块链接
    /**
     * Parceled as a long right after LinkUrl; CarouselNews has no such field, which is one reason
     * the two classes' parcel layouts are not interchangeable.
     */
    private long IsInLink;
    private String Meno;             //模块描述
    private String Title;            //模块标题
    private long UpdateTimeStamp;     //模块更新时间戳
    private String ActionColor;      //模块动态效果色
    private String CompanyName;      //公司名称
    private String CompanyIcon;      //公司图标
    private String ImgUrlAction;     //模块动态效果图片
    private long ContentType;         //内容模版
    private long IsShare;             //是否可分享
    private long Sorts;               //排序方式
    private long SubModilars;         //可订阅子模块个数
    private String BackGroundUrl;    //背景图片
    private String ShareUrl;         //分享路径

    /**
     * Reads values in the same order and with the same types that writeToParcel writes them. Here
     * ImgUrlAction is read after CompanyIcon, while CarouselNews reads it after ImgUrl, so a
     * parcel from one class cannot be read as the other. A missing or extra read shifts every
     * later field.
     */
    protected ServiceResult(Parcel in) {
        DisplayMode = in.readString();
        Template = in.readString();
        CanComment = in.readInt();
        Fixed = in.readInt();
        Id = in.readLong();
        ImgUrl = in.readString();
        VodUrl = in.readString();
        SoundUrl = in.readString();
        IsDefault = in.readInt();
        LinkUrl = in.readString();
        // Read with readLong to match writeLong; reading it as an int would consume a different
        // amount of data and misalign everything after it.
        IsInLink = in.readLong();
        Meno = in.readString();
        Title = in.readString();
        UpdateTimeStamp = in.readLong();
        ActionColor = in.readString();
        CompanyName = in.readString();
        CompanyIcon = in.readString();
        ImgUrlAction = in.readString();
        ContentType = in.readLong();
        IsShare = in.readLong();
        Sorts = in.readLong();
        SubModilars = in.readLong();
        BackGroundUrl = in.readString();
        ShareUrl = in.readString();
    }

    /**
     * The Parcel machinery uses this, including when CarouselNews rebuilds its ModilarSub list;
     * newArray returns an array of the given size with all slots null.
     */
    public static final Creator<ServiceResult> CREATOR = new Creator<ServiceResult>() {
        @Override
        public ServiceResult createFromParcel(Parcel in) {
            return new ServiceResult(in);
        }

        @Override
        public ServiceResult[] newArray(int size) {
            return new ServiceResult[size];
        }
    };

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

    public int getFixed() {
        return Fixed;
    }

    public void setFixed(int fixed) {
        Fixed = fixed;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getVodUrl() {
        return VodUrl;
    }

    public void setVodUrl(String vodUrl) {
        VodUrl = vodUrl;
    }

    public String getSoundUrl() {
        return SoundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        SoundUrl = soundUrl;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public long getIsInLink() {
        return IsInLink;
    }

    public void setIsInLink(long isInLink) {
        IsInLink = isInLink;
    }

    public String getMeno() {
        return Meno;
    }

    public void setMeno(String meno) {
        Meno = meno;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public long getUpdateTimeStamp() {
        return UpdateTimeStamp;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        UpdateTimeStamp = updateTimeStamp;
    }

    public String getActionColor() {
        return ActionColor;
    }

    public void setActionColor(String actionColor) {
        ActionColor = actionColor;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyIcon() {
        return CompanyIcon;
    }

    public void setCompanyIcon(String companyIcon) {
        CompanyIcon = companyIcon;
    }

    public String getImgUrlAction() {
        return ImgUrlAction;
    }

    public void setImgUrlAction(String imgUrlAction) {
        ImgUrlAction = imgUrlAction;
    }

    public long getContentType() {
        return ContentType;
    }

    public void setContentType(long contentType) {
        ContentType = contentType;
    }

    public long getIsShare() {
        return IsShare;
    }

    public void setIsShare(long isShare) {
        IsShare = isShare;
    }

    public long getSorts() {
        return Sorts;
    }

    public void setSorts(long sorts) {
        Sorts = sorts;
    }

    public long getSubModilars() {
        return SubModilars;
    }

    public void setSubModilars(long subModilars) {
        SubModilars = subModilars;
    }

    public String getBackGroundUrl() {
        return BackGroundUrl;
    }

    public void setBackGroundUrl(String backGroundUrl) {
        BackGroundUrl = backGroundUrl;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fields, with no nested objects, in the same order the Parcel constructor reads
     * them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DisplayMode);
        dest.writeString(Template);
        dest.writeInt(CanComment);
        dest.writeInt(Fixed);
        dest.writeLong(Id);
        dest.writeString(ImgUrl);
        dest.writeString(VodUrl);
        dest.writeString(SoundUrl);
        dest.writeInt(IsDefault);
        dest.writeString(LinkUrl);
        // Written as a long to match the readLong in the constructor.
        dest.writeLong(IsInLink);
        dest.writeString(Meno);
        dest.writeString(Title);
        dest.writeLong(UpdateTimeStamp);
        dest.writeString(ActionColor);
        dest.writeString(CompanyName);
        dest.writeString(CompanyIcon);
        dest.writeString(ImgUrlAction);
        dest.writeLong(ContentType);
        dest.writeLong(IsShare);
        dest.writeLong(Sorts);
        dest.writeLong(SubModilars);
        dest.writeString(BackGroundUrl);
        // The last value in the layout, so a field added after it must also be read last in the
        // constructor.
        dest.writeString(ShareUrl);
    }
}
