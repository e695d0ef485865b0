/*
 * Binds live report entries into one of four row layouts chosen by item type. convert fills the
 * shared header (avatar, reporter, text), then a media section for the type, then a shared
 * like/comment footer. Media is sized from the screen width minus 71 dp. Thumbnail and
 * full-picture fields are '|'-separated lists, and an image tap sends the full list and tapped
 * index to the context. A single field tracks which row has its operation panel open, and
 * showOperationLayout refreshes the old and new rows. Video rows are built with
 * GSYVideoOptionBuilder using this adapter's play tag.
 */
package com.dravator.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.OnLiveEventClickListener;
import com.dravator.live.R;
import com.dravator.live.entity.NoahLiveCommentEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoahLiveReportsAdapter extends BaseMultiItemQuickAdapter<NoahLiveReportEntity, BaseViewHolder> {
    /**
     * Receives the like and comment taps from the operation panel. The constructor also casts this
     * same object to Context, so it has to be a Context.
     */
    private ViewClickListener viewClickListener;

    /**
     * This tag goes into every video player that initVideoPlayer sets up. setPlayTagPrefix affects
     * only players set up after the call.
     */
    private String mPlayTagPrefix = "NoahLiveReportsAdapter";
    /**
     * Holds the layout position of the row whose operation panel is open, or -1 when no panel is
     * open.
     */
    private int showOperationLayoutPosition = -1;

    private int mScreenWidth;

    /**
     * These are height-to-width factors: 9/16 = 0.5625 for single images and video, and 3/4 = 0.75
     * for grid cells.
     */
    public static final Float VIDEO_WIDTH_HEIGHT_RATIO_9_16 = (float) 9 / 16;
    public static final Float VIDEO_WIDTH_HEIGHT_RATIO_3_4 = (float) 3 / 4;

    public NoahLiveReportsAdapter(ViewClickListener viewClickListener) {
        // The adapter starts with no data. Each item's type selects one of the layouts registered
        // below.
        super(null);
        this.viewClickListener = viewClickListener;

        // item types: 1 one image, 2 three images, 3 two or four images, 4 video
        addItemType(1, R.layout.noah_live_recycler_item_report_one_image);
        addItemType(2, R.layout.noah_live_recycler_item_report_three_images);
        addItemType(3, R.layout.noah_live_recycler_item_report_two_or_four_image);
        addItemType(4, R.layout.noah_live_recycler_item_report_video);


        // The listener is cast to Context so the screen width can be read once and reused for
        // every row.
        mScreenWidth = (int) DeviceUtils.getScreenWidth((Context) viewClickListener);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoahLiveReportEntity item) {
        // These views are looked up for every row type, so each of the four layouts must contain
        // iv_head, tv_name and tv_comment.
        ImageView mHeadIv = helper.getView(R.id.iv_head);
        TextView mNameTv = helper.getView(R.id.tv_name);
        TextView mCommentTv = helper.getView(R.id.tv_comment);

        if (item != null) {
            ImageLoader.with(mContext)
                    .isIgnorePicTextMode(true)
                    .placeHolder(R.drawable.noah_live_ic_center_user_head)
                    .asCircle()
                    .scale(1)
                    .load(item.head)
                    .into(mHeadIv);
            mNameTv.setText(item.reporter);
            if (TextUtils.isEmpty(item.content)) {
                mCommentTv.setVisibility(View.GONE);
            } else {
                mCommentTv.setVisibility(View.VISIBLE);
                mCommentTv.setText(item.content);
            }
            // The holder's view type comes from the item type registered in the constructor. A
            // type outside 1 to 4 binds only the header and footer.
            switch (helper.getItemViewType()) {
                case 1:
                    bindImgOneData(helper, item);
                    break;
                case 2:
                    bindImgThreeData(helper, item);
                    break;
                case 3:
                    bindImgTwoOrFourData(helper, item);
                    break;
                case 4:
                    bindVideoData(helper, item);
                    break;
                default:
                    break;
            }
            // The footer is bound for every item type, after the media section.
            bindCommentData(helper, item);
        }

    }

    private void bindCommentData(BaseViewHolder helper, NoahLiveReportEntity item) {
        LinearLayout mCommentLl = helper.getView(R.id.ll_comments);
        LinearLayout mCommentNameLl = helper.getView(R.id.ll_like_name);
        TextView mLikerTv = helper.getView(R.id.tv_like_name);
        TextView mCommentTimeTv = helper.getView(R.id.tv_comments_time);
        ImageView mRightTagIv = helper.getView(R.id.iv_right_tag);
        //操作面板
        TextView mLikeOperationTv = helper.getView(R.id.tv_operation_like);
        TextView mCommentOperationTv = helper.getView(R.id.tv_operation_comment);
        View mLikerWithCommentsDivideView = helper.getView(R.id.view_liker_width_comments);
        LinearLayout mOperationLl = helper.getView(R.id.ll_operation_layout);

        List<NoahLiveCommentEntity> mCommentList = item.comments;
        // Comment views are cleared first because a recycled holder still has the previous
        // report's comments. Without this they would pile up.
        mCommentLl.removeAllViews();
        if (mCommentList != null && mCommentList.size() != 0) {
            mLikerWithCommentsDivideView.setVisibility(View.VISIBLE);
            mCommentLl.setVisibility(View.VISIBLE);
            for (int i = 0; i < mCommentList.size(); i++) {
                TextView mBottomCommentTv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.noah_live_recycler_item_report_bottom_tv, mCommentLl, false);
                // The separator is a full-width colon, so the reviewer part runs from 0 to
                // reviewer length + 1. For reviewer "Li" and text "ok", "Li：ok" gets the first
                // colour on 0 to 3 and black on 3 to 5.
                String content = mCommentList.get(i).reviewer + "：" + mCommentList.get(i).ccontent;
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#7399BD"));
                mBottomCommentTv.setTextSize(14);
                builder.setSpan(blueSpan, 0, mCommentList.get(i).reviewer.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
                builder.setSpan(blackSpan, mCommentList.get(i).reviewer.length() + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBottomCommentTv.setText(builder);
                mCommentLl.addView(mBottomCommentTv);
            }
        } else {
            mLikerWithCommentsDivideView.setVisibility(View.GONE);
            mCommentLl.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.liker)) {
            mLikerTv.setVisibility(View.GONE);
        } else {
            mLikerTv.setText(item.liker);
            mLikerTv.setVisibility(View.VISIBLE);
        }


        // gmtCreate is passed to Date as epoch milliseconds and formatted in the device's default
        // time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        mCommentTimeTv.setText(dateFormat.format(new Date(item.gmtCreate)));

        // The liker/comment block shows when there is at least one comment or a non-empty liker
        // string.
        if ((mCommentList != null && mCommentList.size() != 0) || !TextUtils.isEmpty(item.liker)) {
            mCommentNameLl.setVisibility(View.VISIBLE);
        } else {
            mCommentNameLl.setVisibility(View.GONE);
        }
        // The position is captured at bind time for the click handlers below. A closed panel is
        // INVISIBLE rather than GONE, so it still keeps its space in the row.
        final int position = helper.getLayoutPosition();

        if (showOperationLayoutPosition == position) {
            mOperationLl.setVisibility(View.VISIBLE);
        } else {
            mOperationLl.setVisibility(View.INVISIBLE);
        }
        // Tapping the tag toggles the panel: an open panel closes (-1), otherwise this row becomes
        // the one open panel.
        mRightTagIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationLl.getVisibility() == View.VISIBLE) {
                    showOperationLayout(-1);
                } else {
                    showOperationLayout(position);
                }
            }
        });

        // Both operations report the tapped entity to the listener, if one is set, and then close
        // the open panel.
        mCommentOperationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.addComment(item);
                }
                showOperationLayout(-1);
            }
        });

        mLikeOperationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.addLike(item);
                }
                showOperationLayout(-1);
            }
        });
    }

    /**
     * The previously open row is refreshed first so it rebinds with its panel hidden, then the new
     * row is refreshed. Each row's position is passed as the payload. Example: with the panel open
     * at 3, tapping the tag at 5 notifies row 3, sets the field to 5, then notifies row 5, which
     * rebinds with its panel VISIBLE.
     */
    private void showOperationLayout(int position) {
        if (showOperationLayoutPosition != -1) {
            notifyItemChanged(showOperationLayoutPosition, showOperationLayoutPosition);
        }
        showOperationLayoutPosition = position;
        notifyItemChanged(position, position);
    }

    /**
     * 绑定单张图的图片数据
     */
    public void bindImgOneData(BaseViewHolder holder, NoahLiveReportEntity item) {
        ImageView ivImg = holder.getView(R.id.iv_comment);
        // Example at density 3: a 1080 px screen gives 1080 − 213 = 867 px width and 867 × 0.5625
        // = 487 px height.
        int width = (int) (mScreenWidth - DeviceUtils.dpToPixel(mContext, 71));
        ivImg.getLayoutParams().width = width;
        ivImg.getLayoutParams().height = (int) (width * VIDEO_WIDTH_HEIGHT_RATIO_9_16);
        ImageLoader.with(mContext)
                .placeHolder(NoahLiveConfigure.getPlaceHolderBig16_9())
                .scale(1)
                .load(item.picturesThumb)
                .into(ivImg);
        // Visibility follows the thumbnail field, but the tap handler follows the full-picture
        // field. A tap opens the first full picture, at index 0.
        if (TextUtils.isEmpty(item.picturesThumb)) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.pictures)) {
            ivImg.setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), null, 0));
        } else {
            ivImg.setOnClickListener(null);
        }
    }

    /**
     * 绑定三张图的图片数据
     */
    public void bindImgThreeData(BaseViewHolder holder, NoahLiveReportEntity item) {
        ImageView[] ivImg = new ImageView[3];
        ivImg[0] = holder.getView(R.id.iv_comment_1);
        ivImg[1] = holder.getView(R.id.iv_comment_2);
        ivImg[2] = holder.getView(R.id.iv_comment_3);

        LinearLayout mImagesLl = holder.getView(R.id.ll_comments_images);

        int width = (int) (mScreenWidth - DeviceUtils.dpToPixel(mContext, 71));

        mImagesLl.getLayoutParams().width = width;
        // The row is one cell tall: width minus 10 dp, split three ways, times 3/4. At 867 px and
        // density 3, that is (867 − 30) × 0.75 / 3 = 209 px.
        mImagesLl.getLayoutParams().height = (int) (((width - DeviceUtils.dpToPixel(mContext, 10)) * VIDEO_WIDTH_HEIGHT_RATIO_3_4) / 3);

        String imgString = item.picturesThumb;
        if (!TextUtils.isEmpty(imgString)) {
            // Thumbnail i loads into slot i, and its tap handler passes the same index into the
            // full-picture list. The two lists are therefore matched by position.
            String[] imgs = imgString.split("\\|");
            for (int i = 0; i < imgs.length; i++) {
                ImageLoader.with(mContext)
                        .placeHolder(NoahLiveConfigure.getPlaceHolderSmall4_3())
                        .scale(1)
                        .load(imgs[i])
                        .into(ivImg[i]);
                if (!TextUtils.isEmpty(item.pictures)) {
                    ivImg[i].setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), null, i));
                } else {
                    ivImg[i].setOnClickListener(null);
                }
            }
        }
    }

    /**
     * 绑定两张或者四张图的图片数据
     */
    public void bindImgTwoOrFourData(BaseViewHolder holder, NoahLiveReportEntity item) {
        ImageView[] ivImg = new ImageView[4];
        ivImg[0] = holder.getView(R.id.iv_comment_1);
        ivImg[1] = holder.getView(R.id.iv_comment_2);
        ivImg[2] = holder.getView(R.id.iv_comment_3);
        ivImg[3] = holder.getView(R.id.iv_comment_4);

        LinearLayout mFirstLl = holder.getView(R.id.ll_comments_images_first);
        LinearLayout mSecondLl = holder.getView(R.id.ll_comments_images_second);

        // The second row and all four cells are hidden before binding, so a recycled holder shows
        // no images from an earlier report. Only slots that receive a thumbnail are shown again.
        mSecondLl.setVisibility(View.GONE);

        int width = (int) (mScreenWidth - DeviceUtils.dpToPixel(mContext, 71));

        mFirstLl.getLayoutParams().width = width;
        // Each row is one cell tall: width minus 5 dp, halved, times 3/4. At 867 px and density 3,
        // that is (867 − 15) × 0.75 / 2 = 319 px.
        mFirstLl.getLayoutParams().height = (int) (((width - DeviceUtils.dpToPixel(mContext, 5)) * VIDEO_WIDTH_HEIGHT_RATIO_3_4) / 2);

        mSecondLl.getLayoutParams().width = width;
        mSecondLl.getLayoutParams().height = (int) (((width - DeviceUtils.dpToPixel(mContext, 5)) * VIDEO_WIDTH_HEIGHT_RATIO_3_4) / 2);

        for (ImageView view : ivImg) {
            view.setVisibility(View.GONE);
        }
        String imgString = item.picturesThumb;
        if (!TextUtils.isEmpty(imgString)) {
            String[] imgs = imgString.split("\\|");
            // Three or more thumbnails open the second row. Four fill slots 0 to 3 across two
            // rows, while two stay in the first row.
            if (imgs.length > 2) {
                mSecondLl.setVisibility(View.VISIBLE);
            } else {
                mSecondLl.setVisibility(View.GONE);
            }
            for (int i = 0; i < imgs.length; i++) {
                ImageLoader.with(mContext)
                        .placeHolder(NoahLiveConfigure.getPlaceHolderSmall4_3())
                        .scale(1)
                        .load(imgs[i])
                        .into(ivImg[i]);
                ivImg[i].setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.pictures)) {
                    ivImg[i].setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), null, i));
                } else {
                    ivImg[i].setOnClickListener(null);
                }
            }
        }
    }

    /**
     * 绑定视频数据
     */
    public void bindVideoData(BaseViewHolder holder, NoahLiveReportEntity item) {
        LiveGSYVideoPlayer player = (LiveGSYVideoPlayer) holder.getView(R.id.gsy_videoplayer);
        int width = (int) (mScreenWidth - DeviceUtils.dpToPixel(mContext, 71));
        player.getLayoutParams().width = width;
        player.getLayoutParams().height = (int) (width * VIDEO_WIDTH_HEIGHT_RATIO_9_16);

        // Header rows are subtracted, so the player gets the item's index in the data list, not
        // its layout position.
        initVideoPlayer(player, item.thumbnail, item.video, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    /**
     * 初始化视频播放器
     *
     * @param videoUrl      视频地址
     * @param position      视频在list中的位置
     */
    private LiveGSYVideoPlayer initVideoPlayer(final LiveGSYVideoPlayer videoPlayer, String imgDefaultUrl, String videoUrl,
                                               int position) {
        final LiveGSYVideoPlayer player = videoPlayer;
        // A player that is already playing keeps its current setup. Rebinding its row does not
        // replace the cover, URL or callbacks.
        boolean isPlaying = player.getCurrentPlayer().isInPlayingState();
        if (!isPlaying) {
            GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            // A new cover view is inflated on each setup. Its start button calls the player's
            // startPlayLogicJudgeWifi directly.
            View mCoverView = LayoutInflater.from(mContext)
                    .inflate(R.layout.noah_live_cover_detail_report_video_player, null);
            ImageView mDefaultVideoIv = mCoverView.findViewById(R.id.iv_player_cover);
            ImageView mStartIv = mCoverView.findViewById(R.id.iv_big_start);
            mStartIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startPlayLogicJudgeWifi();
                }
            });
            ImageLoader.with(mContext)
                    .placeHolder(NoahLiveConfigure.getPlaceHolderBig16_9())
                    .scale(1)
                    .load(imgDefaultUrl)
                    .into(mDefaultVideoIv);

            // Each row's player gets this adapter's shared play tag together with its own list
            // index as the play position.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(mCoverView)
                    .setUrl(videoUrl)
                    .setNeedShowWifiTip(true)
                    .setSetUpLazy(true)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag(mPlayTagPrefix)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            // When playback finishes, a fullscreen player first returns to its
                            // row, and then GSYVideoManager releases all videos.
                            super.onAutoComplete(url, objects);
                            if (player.isIfCurrentIsFullscreen()) {
                                player.onBackFullscreen();
                            }
                            GSYVideoManager.releaseAllVideos();
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }
                    }).build(player);

            // The back button is hidden only when the player was set up in this call.
            player.getBackButton().setVisibility(View.GONE);
        }
        return player;
    }

    public String getPlayTagPrefix() {
        return mPlayTagPrefix;
    }

    public void setPlayTagPrefix(String playTagPrefix) {
        this.mPlayTagPrefix = playTagPrefix;
    }

    /**
     * Implemented by the object passed to the constructor. Each callback receives the report whose
     * panel button was tapped.
     */
    public interface ViewClickListener {
        public void addComment(NoahLiveReportEntity item);

        public void addLike(NoahLiveReportEntity item);

    }

    /**
     * onClick forwards imgs and position only when the adapter's context implements
     * OnLiveEventClickListener; otherwise the tap does nothing.
     */
    class ImageViewClickListener implements View.OnClickListener {
        private String[] imgs;
        private String[] orignImgs;
        private int position;

        ImageViewClickListener(String[] imgs, String[] orignImgs, int position) {
            this.imgs = imgs;
            this.orignImgs = orignImgs;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mContext instanceof OnLiveEventClickListener) {
                ((OnLiveEventClickListener) mContext).onAtlasPictureClick(imgs, position);
            }
        }
    }
}
