/*
 * Holds one report shown under a live event, with public fields filled directly. getItemType()
 * tells a multi-type list adapter which layout to use. The layout is chosen from the media type
 * and from how many '|'-separated entries picturesThumb holds.
 */
package com.dravator.live.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 中央厨房 直播 相关报道实体类。
 */
public class NoahLiveReportEntity implements MultiItemEntity {
    /**
     * 类型  1.图文  2.语音  4.视频
     */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VEDIO = 4;

    /**
     * 显示类型  1.一张图 2.三张小图 3.两张图，四张图   4.视频
     */
    public static final int VIEW_TYPE_IMG_ONE = 1;
    public static final int VIEW_TYPE_IMG_THREE = 2;
    public static final int VIEW_TYPE_IMG_TWO_OR_FOUR = 3;
    public static final int VIEW_TYPE_VIDEO = 4;


    public long id;
    public long liveId;
    public int state;

    public long reportId;
    public Long gmtCreate;
    public String jjrbGmtGreate;
    public String liker;
    public String reporter;
    public String head;
    public String topic;
    public String content;
    public String pictures;
    public String picturesThumb;
    public String thumbnail;
    public String artworkMaster;
    public String cover;
    public String audio;
    public long duration;
    public String video;


    public int type;

    public List<NoahLiveCommentEntity> comments;


    /**
     * Video type wins whatever pictures are set. Otherwise "a|b|c" splits into 3 parts and gives
     * VIEW_TYPE_IMG_THREE, while 2 or 4 parts give VIEW_TYPE_IMG_TWO_OR_FOUR. One part, five or
     * more, or a null or empty string fall back to VIEW_TYPE_IMG_ONE. Trailing empties are dropped
     * by split, so "a|" counts as one part.
     */
    @Override
    public int getItemType() {
        if (type == TYPE_VEDIO) {
            return VIEW_TYPE_VIDEO;
        }
        if (!TextUtils.isEmpty(picturesThumb)) {
            String[] split = picturesThumb.split("\\|");
            if (split.length == 1) {
                return VIEW_TYPE_IMG_ONE;
            }
            if (split.length == 2 || split.length == 4) {
                return VIEW_TYPE_IMG_TWO_OR_FOUR;
            }
            if (split.length == 3) {
                return VIEW_TYPE_IMG_THREE;
            }
        }
        return VIEW_TYPE_IMG_ONE;
    }
}
