/*
 * Holds one news-list entry as a mutable bean that can be passed between Android components as a
 * Parcelable or Serializable, and shown by a multi-type list adapter through MultiItemEntity.
 * getItemType turns the string DisplayMode into one of the int LISTITEM_* constants, so
 * DisplayMode alone decides which row layout an entry gets. getType and IsInLing derive values
 * from Template and IsInLink. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order, because a Parcel stores values by position and carries no field names.
 */
package com.ixsafen.dznews.mvp.model.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleNews implements Parcelable, Serializable, MultiItemEntity {

    private String Template;
    private long ContentType;
    private long Hates;
    private long Id;
    private String ImgUrl;
    /**
     * Starts as an empty list, so getImgUrls returns a non-null list until setImgUrls is given
     * null; the Parcel constructor replaces it with the list that was written.
     */
    private List<String> ImgUrls = new ArrayList<>();
    private int ImgCount;
    private String IssueTime;
    private String Timeaxis;
    private long Likes;
    private long Reads;
    private String LinkUrl;
    private String DetailUrl;
    private String Source;
    private String Tags;
    private String TagsColor;
    private long ThemeId;
    private String Title;
    private String Meno;
    private String ShareUrl;
    private String VodUrl;
    private String SoundUrl;
    /**
     * The only input of getItemType; a null value or a code that getItemType does not list yields
     * view type 0.
     */
    private String DisplayMode;// 信息等于后台设置信息
    private int CanComment;
    private long Comments;
    private long IsInLink;
    /**
     * Read as a flag by IsInLing, where 2 gives false and any other value gives true.
     */
    private long IsShare;

    // 频道
    public String IconColor;
    public String Icon;

    /**
     * Crosses a Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean haveRead;
    /**
     * The only field that writeToParcel does not write, so a copy rebuilt from a Parcel has it
     * null.
     */
    private Object itemData;
    public String groupName;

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

    public long getContentType() {
        return ContentType;
    }

    public void setContentType(long contentType) {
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

    public String getTimeaxis() {
        return Timeaxis;
    }

    public void setTimeaxis(String timeaxis) {
        Timeaxis = timeaxis;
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

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }


    public String getTagsColor() {
        return TagsColor;
    }

    public void setTagsColor(String tagsColor) {
        TagsColor = tagsColor;
    }

    public long getIsShare() {
        return IsShare;
    }

    public void setIsShare(long isShare) {
        IsShare = isShare;
    }

    public long getIsInLink() {
        return IsInLink;
    }

    public void setIsInLink(long isInLink) {
        IsInLink = isInLink;
    }

    public String getIconColor() {
        return IconColor;
    }

    public void setIconColor(String iconColor) {
        IconColor = iconColor;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public boolean getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }

    public Object getItemData() {
        return itemData;
    }

    public void setItemData(Object itemData) {
        this.itemData = itemData;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    /**
     * Each branch compares a string literal against DisplayMode, so a null DisplayMode matches
     * nothing instead of throwing. The first matching branch wins. Without a match, item stays 0,
     * which equals LISTITEM_BASE_NEWS_RAT, so an unknown mode renders like "DNWS001". For example,
     * "DNWS017" gives ENUM_BASE + 26 = 26, and "DNWS502" gives 20.
     */
    @Override
    public int getItemType() {
        int item = 0;
        if ("DNWS001".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_RAT;
        } else if ("DNWS002".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_OX;
        } else if ("DNWS003".equals(DisplayMode)) {
            item = LISTITEM_IMAGE_NEWS_RAT;
        } else if ("DNWS004".equals(DisplayMode)) {
            item = LISTITEM_IMAGE_NEWS_OX;
        } else if ("DNWS005".equals(DisplayMode)) {
            item = LISTITEM_IMAGE_NEWS_TIGER;

        } else if ("DNWS006".equals(DisplayMode)) {
            item = LISTITEM_VIDEO_NEWS_OX;
        } else if ("DNWS007".equals(DisplayMode)) {
            item = LISTITEM_VIDEO_NEWS_RAT;
        } else if ("DNWS008".equals(DisplayMode)) {
            item = LISTITEM_ADVERTISE_NEWS_RAT;

        } else if ("DNWS009".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_DRAGON;
        } else if ("DNWS010".equals(DisplayMode)) {
            item = LISTITEM_TEXT_NEWS_RAT;
        } else if ("DNWS011".equals(DisplayMode)) {
            item = LISTITEM_TEXT_NEWS_OX;
        } else if ("DNWS012".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_RABBIT;
        } else if ("DNWS013".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_SNAKE;
        } else if ("DNWS014".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_HORSE;

        } else if ("DNWS016".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_DETAIL;
        } else if ("DNWS501".equals(DisplayMode)) {
            item = LISTITEM_BASE_VIDEO_SINGEL;
        } else if ("DNWS502".equals(DisplayMode)) {
            item = LISTITEM_BASE_VIDEO;
        } else if ("DNWS017".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_RAT_16_9;
        } else if ("DNWS018".equals(DisplayMode)) {
            item = LISTITEM_BASE_NEWS_RABBIT_16_9;
        } else if ("DNWS019".equals(DisplayMode)) {
            item = LISTITEM_ADVERTISE_NEWS_J;

        } else if ("xfg_block_recommend_001".equals(DisplayMode)) {
            item = LISTITEM_BASE_BLOCK_RECOMMEND;
        } else if ("xfg_block_title_001".equals(DisplayMode)) {
            item = LISTITEM_BASE_BLOCK_TITLE;
        } else if ("xfg_topic_loadmore".equals(DisplayMode)
                || "xfg_block_loadmore".equals(DisplayMode)
                || "xfg_block_loadmore_open".equals(DisplayMode)) {
            item = LISTITEM_BASE_TOPIC_LOADMORE;

        } else if ("xfg_double_model".equals(DisplayMode)) {
            item = LISTITEM_BASE_DOUBLE;
        } else if ("xfg_weixin_title_001".equals(DisplayMode)) {
            item = LISTITEM_BASE_WEIXIN_TITLE;
        } else if ("DNWS301".equals(DisplayMode)) {
            item = LISTITEM_BASE_WENZHENG;
        } else if ("xfg_recommend".equals(DisplayMode)) {
            item = LISTITEM_RECOMMEND;
        } else if ("xfg_rolling".equals(DisplayMode)) {
            item = LISTITEM_ROLLING;
        }
        return item;
    }


    /**
     * Offset for all the view-type constants below. Each is ENUM_BASE plus a distinct number from
     * 0 to 28. The values must stay distinct, because the adapter tells layouts apart only by this
     * int.
     */
    private static final int ENUM_BASE = 0;

    public static final int LISTITEM_BASE_NEWS_RAT = ENUM_BASE;//文本 关联屏蔽
    public static final int LISTITEM_BASE_NEWS_OX = ENUM_BASE + 1;//轮播
    public static final int LISTITEM_IMAGE_NEWS_RAT = ENUM_BASE + 2;//左图
    public static final int LISTITEM_IMAGE_NEWS_OX = ENUM_BASE + 3;//右图
    public static final int LISTITEM_IMAGE_NEWS_TIGER = ENUM_BASE + 4;//图 文本
    public static final int LISTITEM_VIDEO_NEWS_RAT = ENUM_BASE + 5;//视频
    public static final int LISTITEM_VIDEO_NEWS_OX = ENUM_BASE + 6;//视频
    public static final int LISTITEM_ADVERTISE_NEWS_RAT = ENUM_BASE + 7;//广告
    public static final int LISTITEM_BASE_NEWS_DRAGON = ENUM_BASE + 8;//白视频
    public static final int LISTITEM_TEXT_NEWS_RAT = ENUM_BASE + 9;//文本 标准
    public static final int LISTITEM_TEXT_NEWS_OX = ENUM_BASE + 10;//文本 关联屏蔽

    public static final int LISTITEM_BASE_NEWS_RABBIT = ENUM_BASE + 11;//文本 tip
    public static final int LISTITEM_BASE_NEWS_SNAKE = ENUM_BASE + 12;//文本 tip
    public static final int LISTITEM_BASE_NEWS_HORSE = ENUM_BASE + 13;//文本 tip
    public static final int LISTITEM_BASE_BLOCK_RECOMMEND = ENUM_BASE + 14;//block模块
    public static final int LISTITEM_BASE_BLOCK_TITLE = ENUM_BASE + 15;//block模块
    public static final int LISTITEM_BASE_TOPIC_LOADMORE = ENUM_BASE + 16;//加载更多
    public static final int LISTITEM_BASE_DOUBLE = ENUM_BASE + 17;//双列模块
    public static final int LISTITEM_BASE_NEWS_DETAIL = ENUM_BASE + 18;//文详情页
    public static final int LISTITEM_BASE_VIDEO_SINGEL = ENUM_BASE + 19;//单视频
    public static final int LISTITEM_BASE_VIDEO = ENUM_BASE + 20;//视频列表
    public static final int LISTITEM_BASE_WEIXIN_TITLE = ENUM_BASE + 21;//微信栏目
    public static final int LISTITEM_BASE_WENZHENG = ENUM_BASE + 22;//问政
    public static final int LISTITEM_THEME_SECTION = ENUM_BASE + 23;//Section
    public static final int LISTITEM_RECOMMEND = ENUM_BASE + 24;//recommend
    public static final int LISTITEM_ROLLING = ENUM_BASE + 25;//rolling

    public static final int LISTITEM_BASE_NEWS_RAT_16_9 = ENUM_BASE + 26;//轮播

    public static final int LISTITEM_BASE_NEWS_RABBIT_16_9 = ENUM_BASE + 27;//轮播

    public static final int LISTITEM_ADVERTISE_NEWS_J = ENUM_BASE + 28;//焦点图

    /**
     * Maps Template to a number: "TUPL003" gives 4, "TUPL101" gives 32, and any other non-null
     * value gives 0. Template must not be null here, because a switch on a null String throws
     * NullPointerException.
     */
    public long getType() {
        long id = 0;
        switch (Template) {
            case "TUPL003":
                id = 4;
                break;
            case "TUPL101":
                id = 32;
                break;
        }
        return id;

    }

    /**
     * The long is narrowed to int before the switch. Only 2 returns false; 1, 0 and every other
     * value fall to the shared branch and return true. For example, IsInLink 0, as on a fresh
     * object, returns true.
     */
    public boolean IsInLing() {
        switch ((int) IsInLink) {
            case 2:
                return false;
            case 1:
            default:
                return true;
        }
    }

    /**
     * Leaves every field at its Java default, except ImgUrls, which starts as an empty list.
     */
    public SimpleNews() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
     * reordering a read without the matching change in writeToParcel shifts every later value into
     * the wrong field or type.
     */
    protected SimpleNews(Parcel in) {
        DisplayMode = in.readString();
        Template = in.readString();
        CanComment = in.readInt();
        Comments = in.readLong();
        ContentType = in.readLong();
        Hates = in.readLong();
        Id = in.readLong();
        ImgCount = in.readInt();
        ImgUrl = in.readString();
        // Pairs with writeStringList in writeToParcel and builds a new ArrayList from the written
        // strings.
        ImgUrls = in.createStringArrayList();
        IssueTime = in.readString();
        Timeaxis = in.readString();
        Likes = in.readLong();
        LinkUrl = in.readString();
        Meno = in.readString();
        Reads = in.readLong();
        ShareUrl = in.readString();
        SoundUrl = in.readString();
        Source = in.readString();
        Tags = in.readString();
        TagsColor = in.readString();
        ThemeId = in.readLong();
        Title = in.readString();
        VodUrl = in.readString();
        DetailUrl = in.readString();
        IsShare = in.readLong();
        IsInLink = in.readLong();
        IconColor = in.readString();
        Icon = in.readString();
        // Any non-zero byte is read as true, matching the 1 or 0 that writeToParcel writes.
        haveRead = in.readByte() != 0;
        groupName = in.readString();

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable mechanism uses this static field to rebuild objects. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<SimpleNews> CREATOR = new Creator<SimpleNews>() {
        @Override
        public SimpleNews createFromParcel(Parcel in) {
            return new SimpleNews(in);
        }

        @Override
        public SimpleNews[] newArray(int size) {
            return new SimpleNews[size];
        }
    };

    /**
     * The write order here is the contract the Parcel constructor reads back; flags is not
     * consulted. itemData is not written, so it is lost on a Parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DisplayMode);
        dest.writeString(Template);
        dest.writeInt(CanComment);
        dest.writeLong(Comments);
        dest.writeLong(ContentType);
        dest.writeLong(Hates);
        dest.writeLong(Id);
        dest.writeInt(ImgCount);
        dest.writeString(ImgUrl);
        dest.writeStringList(ImgUrls);
        dest.writeString(IssueTime);
        dest.writeString(Timeaxis);
        dest.writeLong(Likes);
        dest.writeString(LinkUrl);
        dest.writeString(Meno);
        dest.writeLong(Reads);
        dest.writeString(ShareUrl);
        dest.writeString(SoundUrl);
        dest.writeString(Source);
        dest.writeString(Tags);
        dest.writeString(TagsColor);
        dest.writeLong(ThemeId);
        dest.writeString(Title);
        dest.writeString(VodUrl);
        dest.writeString(DetailUrl);
        dest.writeLong(IsShare);
        dest.writeLong(IsInLink);
        dest.writeString(IconColor);
        dest.writeString(Icon);
        // A boolean is stored as a byte, 1 for true and 0 for false, and the constructor reads it
        // back as non-zero meaning true.
        dest.writeByte((byte) (haveRead ? 1 : 0));
        dest.writeString(groupName);

    }
}
