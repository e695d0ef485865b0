/*
 * Describes one module entry with its display settings, media URLs, company details and a list of
 * sub-modules, and carries it between components either by Java serialization or as an Android
 * Parcel. The Parcel constructor and writeToParcel must handle fields in exactly the same order
 * and with the same types, because a Parcel is read back by position. Two flags, isSubscribed and
 * isEdited, hold client-side state, and only isSubscribed goes into the parcel. Identity for
 * equals and hashCode rests on Id, and equals also weighs IsDefault and the argument's isEdited
 * flag.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarouselNews implements Serializable, Parcelable {
    /**
     * Four distinct single-bit values, so they can be combined with OR and tested with AND; for
     * example UNEDIABLE_SORT | EDIABLE_SORT_UP gives 0x0A.
     */
    public static final int UNEDIABLE_UNSORT = 0x01;
    public static final int UNEDIABLE_SORT = 0x02;
    public static final int EDIABLE_SORT_DOWN = 0x04;
    public static final int EDIABLE_SORT_UP = 0x08;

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
    private String Meno;             //模块描述
    private String Title;            //模块标题
    private long UpdateTimeStamp;     //模块更新时间戳
    private String ActionColor;      //模块动态效果色
    private String CompanyName;      //公司名称
    private String CompanyIcon;      //公司图标
    /**
     * Defaults to 2 for objects built with the no-argument constructor; the Parcel constructor
     * overwrites it with the stored value.
     */
    private int IsMine = 2;           //是否自己频道
    private String ImgUrlAction;     //模块动态效果图片
    private long ContentType;         //内容模版
    private long IsShare;             //是否可分享
    private long Sorts;               //排序方式
    private long SubModilars;         //可订阅子模块个数
    private String BackGroundUrl;    //背景图片
    private String ShareUrl;         //分享路径
    private String IssueTime;        //报纸发行时间
    private String IssueTimeText;    //报纸发行显示日期
    /**
     * Starts as an empty list, but after a Parcel round trip it holds whatever
     * createTypedArrayList returns, which is null when a null list was written.
     */
    private List<ServiceResult> ModilarSub = new ArrayList<>();  //子模块
    private long IsIndex;
    private String Source;           //信息来源
    private String Tags;             //标签
    private String TagsColor;        //标签颜色

    private String LastContentTitle;       //最新一条新闻标题
    private String LastContentImg;         //最新一条新闻图片

    /**
     * isSubscribed travels in the parcel as a single trailing byte; isEdited is never parceled, so
     * a copy rebuilt from a Parcel always has it false, while Java serialization keeps both flags.
     */
    private boolean isSubscribed = false;
    private boolean isEdited = false;

    /**
     * Leaves every field at its initializer, so IsMine is 2, ModilarSub is an empty list and both
     * flags are false.
     */
    public CarouselNews() {

    }

    /**
     * Rebuilds an object by reading values in the exact order writeToParcel wrote them;
     * ImgUrlAction comes straight after ImgUrl here, unlike the field declaration order, and
     * adding, removing or reordering a read without the matching write shifts every later value.
     */
    protected CarouselNews(Parcel in) {
        DisplayMode = in.readString();
        Template = in.readString();
        CanComment = in.readInt();
        Fixed = in.readInt();
        Id = in.readLong();
        ImgUrl = in.readString();
        ImgUrlAction = in.readString();
        VodUrl = in.readString();
        SoundUrl = in.readString();
        IsDefault = in.readInt();
        LinkUrl = in.readString();
        Meno = in.readString();
        Title = in.readString();
        UpdateTimeStamp = in.readLong();
        ActionColor = in.readString();
        CompanyName = in.readString();
        CompanyIcon = in.readString();
        IsMine = in.readInt();
        ContentType = in.readLong();
        IsShare = in.readLong();
        Sorts = in.readLong();
        SubModilars = in.readLong();
        BackGroundUrl = in.readString();
        ShareUrl = in.readString();
        IssueTime = in.readString();
        IssueTimeText = in.readString();
        // Relies on ServiceResult.CREATOR, so each element's layout is the one
        // ServiceResult.writeToParcel defines.
        ModilarSub = in.createTypedArrayList(ServiceResult.CREATOR);
        IsIndex = in.readLong();
        Source = in.readString();
        Tags = in.readString();
        TagsColor = in.readString();
        LastContentTitle = in.readString();
        LastContentImg = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written at the end of writeToParcel.
        isSubscribed = in.readByte() != 0;
    }

    /**
     * The Android Parcel machinery uses this to recreate objects; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<CarouselNews> CREATOR = new Creator<CarouselNews>() {
        @Override
        public CarouselNews createFromParcel(Parcel in) {
            return new CarouselNews(in);
        }

        @Override
        public CarouselNews[] newArray(int size) {
            return new CarouselNews[size];
        }
    };

    public String getLastContentTitle() {
        return LastContentTitle;
    }

    public void setLastContentTitle(String lastContentTitle) {
        LastContentTitle = lastContentTitle;
    }

    public String getLastContentImg() {
        return LastContentImg;
    }

    public void setLastContentImg(String lastContentImg) {
        LastContentImg = lastContentImg;
    }

    public String getIssueTime() {
        return IssueTime;
    }

    public void setIssueTime(String issueTime) {
        IssueTime = issueTime;
    }

    public String getIssueTimeText() {
        return IssueTimeText;
    }

    public void setIssueTimeText(String issueTimeText) {
        IssueTimeText = issueTimeText;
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

    public int getIsMine() {
        return IsMine;
    }

    public void setIsMine(int isMine) {
        IsMine = isMine;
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

    public List<ServiceResult> getModilarSub() {
        return ModilarSub;
    }

    public void setModilarSub(List<ServiceResult> modilarSub) {
        ModilarSub = modilarSub;
    }

    public long getIsIndex() {
        return IsIndex;
    }

    public void setIsIndex(long isIndex) {
        IsIndex = isIndex;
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

    /**
     * Derived from IsDefault rather than from Fixed: it is true only when IsDefault equals 1, so
     * an object with Fixed 1 and IsDefault 0 reports false.
     */
    public boolean isFixed() {
        return IsDefault == 1;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    /**
     * Casting Id to int keeps its low 32 bits, so Id 4294967297 hashes to 1, the same as Id 1;
     * objects that are equal under equals share an Id and therefore share a hash.
     */
    @Override
    public int hashCode() {
        return (int) this.Id;
    }

    /**
     * Two CarouselNews objects are equal when their Ids match and either the argument is marked
     * edited or both have the same IsDefault; any other type is unequal. For example, with this.Id
     * 7 and IsDefault 1, an argument with Id 7 and IsDefault 0 gives true only if the argument's
     * isEdited is true, and this object's own isEdited is never read. A null argument falls to the
     * last branch because instanceof is false for null.
     */
    @Override
    public boolean equals(Object obj) {
        boolean ret = true;
        if (this == obj)
            ret = true;
        else if (obj instanceof CarouselNews) {
            CarouselNews mCarouselNews = (CarouselNews) obj;
            if (mCarouselNews.getId() != this.Id || !(mCarouselNews.isEdited() || mCarouselNews.getIsDefault() == this.IsDefault)) {
                ret = false;
            }
        } else
            ret = false;
        return ret;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field except isEdited, in the order the Parcel constructor reads them; the
     * flags argument is not consulted, and ModilarSub is written element by element through
     * ServiceResult.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DisplayMode);
        dest.writeString(Template);
        dest.writeInt(CanComment);
        dest.writeInt(Fixed);
        dest.writeLong(Id);
        dest.writeString(ImgUrl);
        dest.writeString(ImgUrlAction);
        dest.writeString(VodUrl);
        dest.writeString(SoundUrl);
        dest.writeInt(IsDefault);
        dest.writeString(LinkUrl);
        dest.writeString(Meno);
        dest.writeString(Title);
        dest.writeLong(UpdateTimeStamp);
        dest.writeString(ActionColor);
        dest.writeString(CompanyName);
        dest.writeString(CompanyIcon);
        dest.writeInt(IsMine);
        dest.writeLong(ContentType);
        dest.writeLong(IsShare);
        dest.writeLong(Sorts);
        dest.writeLong(SubModilars);
        dest.writeString(BackGroundUrl);
        dest.writeString(ShareUrl);
        dest.writeString(IssueTime);
        dest.writeString(IssueTimeText);
        dest.writeTypedList(ModilarSub);
        dest.writeLong(IsIndex);
        dest.writeString(Source);
        dest.writeString(Tags);
        dest.writeString(TagsColor);
        dest.writeString(LastContentTitle);
        dest.writeString(LastContentImg);
        // The last value in the layout, so a field added after it must also be read last in the
        // Parcel constructor.
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
    }
}
