/*
 * An abstract Android screen for one live event: a header video player from the GSY player
 * library, a paged list of reports below it, and a comment input bar. initBundle reads the live
 * id, initWidget binds views and sizes the player, and initData asks the presenter for the live
 * detail and the first page of reports. The presenter answers through showLiveDetailInfo and
 * showReportList. While the screen is resumed, a Timer repeats those requests every 15 seconds,
 * and onPause cancels it. Like and comment actions store the target report in mReportOrLikeData,
 * and the success callbacks change that object locally before rebinding the list.
 */
package com.dravator.live.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.live.NoahLiveConfigure;
import com.dravator.live.OnLiveEventClickListener;
import com.dravator.live.R;
import com.dravator.live.adapter.NoahLiveReportsAdapter;
import com.dravator.live.contract.NoahLiveDetailContract;
import com.dravator.live.di.DaggerNoahLiveDetailComponent;
import com.dravator.live.di.NoahLiveDetailModule;
import com.dravator.live.entity.NoahLiveCommentEntity;
import com.dravator.live.entity.NoahLiveEntity;
import com.dravator.live.entity.NoahLiveReportEntity;
import com.dravator.live.entity.NoahLiveUser;
import com.dravator.live.presenter.NoahLiveDetailPresenter;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the presenter's view, as the report adapter's listener for like and comment taps, and as
 * the click handler for its own buttons.
 */
public abstract class NoahLiveDetailActivity extends HBaseRecyclerViewActivity<NoahLiveDetailPresenter> implements NoahLiveDetailContract.View, NoahLiveReportsAdapter.ViewClickListener, View.OnClickListener, OnLiveEventClickListener {
    /**
     * Read from the launch bundle and passed to every presenter request for detail, reports and
     * comments.
     */
    protected long mLiveId;
    /**
     * Created fresh by resetTimer on each resume and cancelled in onPause, so refreshes stop while
     * the screen is not in the foreground.
     */
    protected Timer mRefreshTimer = null;
    /**
     * Stays true until the first detail is applied; setFixLiveInfo clears it, so cover, title and
     * remark are set once while later refreshes update only status and participant count.
     */
    protected boolean isUpdateLiveInfo = true;
    /**
     * Starts at -1 so the first type "4" detail always differs and triggers updatePlayerState;
     * after that the player is touched only when showPlayView changes.
     */
    protected int mShowPlayView = -1;

    protected NoahLiveEntity mLive;
    /**
     * A null value sends like and comment taps to login instead of the presenter.
     */
    protected NoahLiveUser mLiveUser;
    /**
     * Report targeted by the last like or comment tap; the success callbacks and the send button
     * read it.
     */
    protected NoahLiveReportEntity mReportOrLikeData;

    /**
     * Inflated on its own and given to the player as its thumbnail view, so the cover image, start
     * button and Wi-Fi alert sit over the player before playback.
     */
    protected View mCoverView;
    protected ImageView mCoverImageView;
    protected ImageView mStartIv;
    protected LiveGSYVideoPlayer mGSYPlayer;
    protected TextView mLiveStatusTextView;
    protected TextView mContinueBtn;
    protected Button mDetailBtn;
    protected TextView mTitleTextView;

    protected EditText mCommentEt;
    protected RelativeLayout mCommentInputRl;
    protected Button mSendCommentBtn;
    protected TextView mSummaryTextView;
    protected TextView mJoinPeopleTextView;
    protected LinearLayout mWifiAlertLL;
    protected TextView mWifiAlertTextView;
    /**
     * Captured in onPause so onResume resumes playback only if it was running when the screen
     * paused.
     */
    private boolean isPlaying = false;
    public static final String KEY_LIVE_ID = "key_live_id";
    public static final String TAG_LIVE_PLAYER = "tag_live_player";

    //用于计算最顶部的位置
    protected int mFirstVisiblePosition;
    public static final int ANIMATION_DURATION = 300;
    /**
     * The collapsed player is 40% of full size, plus padding; e.g. a width of 1080 animates down
     * to 432 before padding is added.
     */
    public static final float SCALE_SMALL_RATIO = 0.4F;
    protected int mVideoHeight, mVideoWidth;
    /**
     * Height is width times 0.5625; e.g. a 1080-pixel screen gives 607.5, cast to a height of 607.
     */
    public static final Float VIDEO_WIDTH_HEIGHT_RATIO = 0.5625F;

    /**
     * Container resized frame by frame with the player so the list below follows the player's
     * height.
     */
    protected RelativeLayout mPlayerRl;
    protected TextView mShrinkTitleTextView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app-wide component and a module bound to this
        // view, then injects this activity.
        DaggerNoahLiveDetailComponent
                .builder()
                .appComponent(appComponent)
                .noahLiveDetailModule(new NoahLiveDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.noah_live_activity_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With no bundle the method returns false and the superclass is not asked; Bundle.getLong
        // returns 0 when the key is absent.
        boolean result = false;
        if (bundle != null) {
            mLiveId = bundle.getLong(KEY_LIVE_ID);
            result = super.initBundle(bundle);
        }
        return result;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mGSYPlayer = (LiveGSYVideoPlayer) findViewById(R.id.gsy_player);
        mDetailBtn = (Button) findViewById(R.id.btn_detail);
        mJoinPeopleTextView = (TextView) findViewById(R.id.tv_join_people_num);
        mTitleTextView = (TextView) findViewById(R.id.tv_title);
        mShrinkTitleTextView = (TextView) findViewById(R.id.tv_player_title);
        mPlayerRl = (RelativeLayout) findViewById(R.id.rl_player);

        mLiveStatusTextView = (TextView) findViewById(R.id.tv_status);

        mSummaryTextView = (TextView) findViewById(R.id.tv_summary);
        mSpreadPlayerIV = (ImageView) findViewById(R.id.iv_right_tag);

        // Inflated with no parent because the player attaches it as its thumbnail.
        mCoverView = LayoutInflater.from(this).inflate(R.layout.noah_live_cover_detail_head_video_player, null);
        mCoverImageView = (ImageView) mCoverView.findViewById(R.id.iv_player_cover);
        // Placeholder shown until setFixLiveInfo loads the real cover.
        mCoverImageView.setImageResource(NoahLiveConfigure.getPlaceHolderBig16_9());
        mWifiAlertLL = (LinearLayout) mCoverView.findViewById(R.id.ll_player_alert);
        mContinueBtn = (TextView) mCoverView.findViewById(R.id.tv_player_alert);
        mWifiAlertTextView = (TextView) mCoverView.findViewById(R.id.tv_wifi_alert);
        mStartIv = (ImageView) mCoverView.findViewById(R.id.iv_big_start);
        mStartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stream address is given to the player later by playVideo; this button only
                // starts playback.
                mGSYPlayer.startPlayLogic();
            }
        });

        mCommentInputRl = (RelativeLayout) findViewById(R.id.rl_comment_input_layout);
        mCommentEt = (EditText) findViewById(R.id.et_ccontent);

        mDetailBtn.setOnClickListener(this);
        mSpreadPlayerIV.setOnClickListener(this);

        mSendCommentBtn = (Button) findViewById(R.id.btn_sendComment);
        mSendCommentBtn.setOnClickListener(this);

        // Player width is the screen width and height follows the 16:9 ratio; the animators scale
        // from these two values.
        mVideoWidth = (int) DeviceUtils.getScreenWidth(this);
        mVideoHeight = (int) (mVideoWidth * VIDEO_WIDTH_HEIGHT_RATIO);
        mPlayerRl.getLayoutParams().width = mVideoWidth;
        mPlayerRl.getLayoutParams().height = mVideoHeight;


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state hides the comment bar and keyboard; the typed text
                // stays in mCommentEt.
                mCommentInputRl.setVisibility(View.GONE);
                DeviceUtils.hideSoftKeyboard(NoahLiveDetailActivity.this, mCommentEt);
                // The first visible position is recorded only when scrolling stops; the refresh
                // timer reads it to decide whether to reload the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        mFirstVisiblePosition = linearManager.findFirstVisibleItemPosition();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                // Visible range used to tell whether the item at the manager's play position has
                // left the screen.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //大于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(TAG_LIVE_PLAYER)
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        //如果滑动的时候全屏了暂时不关闭
                        if (GSYVideoManager.isFullState(NoahLiveDetailActivity.this)) {
                            return;
                        }
                        // Stops the playing item once it is scrolled out of view, then rebinds all
                        // rows so the items redraw their player state.
                        GSYVideoManager.releaseAllVideos();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the list's refresh mode to RecyclerMode.BOTTOM; paging goes through onLoadMore.
        setRecylerMode(RecyclerMode.BOTTOM);
        // isShowSummary is false here and mLive is still null, so the summary starts hidden.
        showOrHideSummary(isShowSummary);
        initGsyPlayer();
        ((NoahLiveReportsAdapter) mAdapter).setPlayTagPrefix(TAG_LIVE_PLAYER);
        // The answers arrive asynchronously through showLiveDetailInfo and showReportList.
        mPresenter.getLiveDetail(mLiveId, 1);
        mPresenter.getReportList(mLiveId, mPage);
    }

    protected void initGsyPlayer() {
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        // The address is left empty with lazy setup; playVideo later calls setUp with the real
        // stream.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(mCoverView)
                .setSetUpLazy(true)//设置延迟加载
                .setUrl("")
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)//全屏是否锁定横屏
                .setPlayTag(TAG_LIVE_PLAYER)
                .setVideoTitle(null)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String s, Object... objects) {
                        // Leaves fullscreen before releasing, so the player is not released while
                        // the fullscreen view is showing.
                        super.onAutoComplete(s, objects);
                        if (mGSYPlayer.isIfCurrentIsFullscreen()) {
                            mGSYPlayer.onBackFullscreen();
                        }
                        if (GSYVideoManager.instance().getPlayTag().equals(TAG_LIVE_PLAYER)) {
                            GSYVideoManager.releaseAllVideos();
                        }
                    }

                    @Override
                    public void onPlayError(String s, Object... objects) {
                        super.onPlayError(s, objects);
                        // On error the top bar follows the expand state, matching the animators,
                        // which hide it when the player is collapsed.
                        if (isSpreadVideoPlayer) {
                            mGSYPlayer.getTopContainer().setVisibility(View.VISIBLE);
                        } else {
                            mGSYPlayer.getTopContainer().setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .build(mGSYPlayer);
        // The top bar holds the back button and the share icon, whose taps are wired below.
        mGSYPlayer.getTopContainer().setVisibility(View.VISIBLE);
        mGSYPlayer.getRightShareIcon().setImageResource(R.drawable.noah_live_ic_share_normal);
        mGSYPlayer.getRightShareIcon().setVisibility(View.VISIBLE);
        mGSYPlayer.getBackButton().setImageResource(R.drawable.noah_live_ic_video_player_back);
        mGSYPlayer.setShowTopContainer(true);
        mGSYPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToFinishActivity();
            }
        });
        mGSYPlayer.addRightMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new NoahLiveReportsAdapter(this);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.size_0_5)
                .color(Color.parseColor("#D4D4D4"))
                .build();
    }

    @Override
    public void showLoading() {

    }

    /**
     * showLoading does nothing; hideLoading only ends the load-more indicator.
     */
    @Override
    public void hideLoading() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        HToast.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    protected void showCloseDialog(String message) {
        // Not cancelable, so the only way out is the button, which also closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        //关闭当前直播间
                        scrollToFinishActivity();
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    protected void setFixLiveInfo() {
        isUpdateLiveInfo = false;
        // Needs mLive to be set; showLiveDetailInfo assigns it before calling here.
        ImageLoader.with(NoahLiveDetailActivity.this).placeHolder(NoahLiveConfigure.getPlaceHolderBig16_9()).load(mLive.cover).scale(1).into(mCoverImageView);
        mTitleTextView.setText(mLive.topic);
        mShrinkTitleTextView.setText(mLive.topic);
        // With an empty remark the detail button is hidden but keeps its space (INVISIBLE), and
        // the summary text is left unset.
        if (TextUtils.isEmpty(mLive.remark)) {
            mDetailBtn.setVisibility(View.INVISIBLE);
        }else {
            mDetailBtn.setVisibility(View.VISIBLE);
            mSummaryTextView.setText(mLive.remark);
        }

        // The collapse toggle appears only after the first detail has arrived.
        mSpreadPlayerIV.setVisibility(View.VISIBLE);
    }

    protected void setUnFixLiveInfo() {
        // Refreshed on every detail response, unlike the fields in setFixLiveInfo.
        mJoinPeopleTextView.setText(getString(R.string.noah_live_number_of_participants) + " ："
                + mLive.numOfPartakeString);

        // Only states 32, 1 and 8 have their own label; any other value, including 64 and 4, which
        // showLiveDetailInfo treats as closed, gets the blue dot and the noah_live_live_in text.
        if (mLive.state == 32) {
            mLiveStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noah_live_ic_gray_dot, 0, 0, 0);
            mLiveStatusTextView.setText(R.string.noah_live_live_over);
        } else if (mLive.state == 1) {
            mLiveStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noah_live_ic_gray_dot, 0, 0, 0);
            mLiveStatusTextView.setText(R.string.noah_live_approve_in);
        } else if (mLive.state == 8) {
            mLiveStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noah_live_ic_orange_dot, 0, 0, 0);
            mLiveStatusTextView.setText(R.string.noah_live_live_herald);
        } else {
            mLiveStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noah_live_ic_blue_dot, 0, 0, 0);
            mLiveStatusTextView.setText(R.string.noah_live_live_in);
        }
        // 5 dp gap between the status dot and its text.
        mLiveStatusTextView.setCompoundDrawablePadding((int) DeviceUtils.dpToPixel(NoahLiveDetailActivity.this, 5.f));
    }

    @Override
    public void showLiveDetailInfo(NoahLiveEntity live) {
        // A null detail is ignored and the previous mLive stays in use.
        if (live != null) {
            mLive = live;
            if (isUpdateLiveInfo) {
                setFixLiveInfo();
            }
            setUnFixLiveInfo();

            // Only type "4" drives the player; the comparison keeps each 15-second refresh from
            // restarting the stream. E.g. -1 then 32 plays; 32 then 32 does nothing.
            if ("4".equals(mLive.type) && mShowPlayView != mLive.showPlayView) {
                updatePlayerState();
            }

            // These checks run after the views are updated, so the status text behind the dialog
            // is already refreshed.
            if (mLive.state == 64) {
                showCloseDialog("该现场已被删除，看看其他现场吧~");
            } else if (mLive.state == 4) {
                showCloseDialog("该现场未通过审核，看看其他现场吧~");
            }
        }
    }

    protected void updatePlayerState() {
        // Recorded before branching so the next refresh compares against this value.
        mShowPlayView = mLive.showPlayView;
        if (mShowPlayView == 1 || mShowPlayView == 2) {
            // these states leave the player as it is
        } else if (mShowPlayView == 32) {
            // Values 32 and 64 take the same path into playVideo.
            playVideo();
        } else if (mShowPlayView == 64) {
            playVideo();
        } else {
            // For any other value, the player leaves fullscreen and is released, and the big start
            // button is hidden.
            if (mGSYPlayer.isIfCurrentIsFullscreen()) {
                mGSYPlayer.onBackFullscreen();
            }
            mGSYPlayer.release();
            mStartIv.setVisibility(View.GONE);
            String errorText;
            // Only value 8 with a non-empty showState shows that text; background and listener are
            // cleared so the earlier Continue button does not stay tappable.
            if (!TextUtils.isEmpty(mLive.showState) && mShowPlayView == 8) {
                errorText = mLive.showState;
                mWifiAlertTextView.setVisibility(View.GONE);
                mWifiAlertLL.setVisibility(View.VISIBLE);
                mContinueBtn.setVisibility(View.VISIBLE);
                mContinueBtn.setText(errorText);
                mContinueBtn.setBackground(null);
                mContinueBtn.setOnClickListener(null);
            } else {
                mWifiAlertLL.setVisibility(View.GONE);
            }
        }
    }

    protected void playVideo() {
        // With an empty stream address nothing is set up and the cover stays as it is.
        if (!TextUtils.isEmpty(mLive.playStreamUrl)) {
            mGSYPlayer.setUp(mLive.playStreamUrl, true, mLive.topic);
            //如果没连wifi显示提示
            if (!DeviceUtils.isWifiOpen(this)) {
                // Without Wi-Fi, playback waits for the Continue tap, and the start icon is hidden
                // so it cannot bypass the alert.
                mStartIv.setVisibility(View.GONE);
                mWifiAlertLL.setVisibility(View.VISIBLE);
                mWifiAlertTextView.setVisibility(View.VISIBLE);
                mContinueBtn.setText(R.string.noah_live_continue);
                mContinueBtn.setBackgroundResource(R.drawable.noah_live_btn_bg_start_live);
                mContinueBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mGSYPlayer.startPlayLogic();
                        mStartIv.setVisibility(View.VISIBLE);
                        mWifiAlertLL.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                // On Wi-Fi, playback starts at once and the alert is hidden.
                mWifiAlertLL.setVisibility(View.GONE);
                mGSYPlayer.startPlayLogic();
                mStartIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showReportList(ArrayList<NoahLiveReportEntity> reportEntities) {
        // An empty page clears the list on refresh; during load-more it leaves the list alone and
        // shows a no-more-data toast.
        if (reportEntities == null || reportEntities.size() == 0) {
            if (isRefresh) {
                mAdapter.replaceData(new ArrayList<NoahLiveReportEntity>());
            } else {
                HToast.showShort(R.string.noah_live_no_more_data);
            }
            return;
        }
        // isRefresh is set by the superclass paging or by the timer; refresh replaces the rows,
        // load-more appends.
        if (isRefresh) {
            mAdapter.replaceData(reportEntities);
        } else {
            mAdapter.addData(reportEntities);
        }
    }

    @Override
    public void showNetErr(String msg) {
        HToast.showShort(msg);
    }

    @Override
    public void operateAddLikeSuccess(String msg) {
        // The user's nickname is joined onto the liker string with a full-width comma instead of
        // reloading the list; e.g. "A" becomes "A，B".
        if (TextUtils.isEmpty(mReportOrLikeData.liker)) {
            mReportOrLikeData.liker = mLiveUser.getUserNick();
        } else {
            mReportOrLikeData.liker = mReportOrLikeData.liker + "，" + mLiveUser.getUserNick();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void operateAddCommentSuccess(String msg) {
        // Closes the input bar whether the comment is published at once or held.
        mCommentInputRl.setVisibility(View.GONE);
        DeviceUtils.hideSoftKeyboard(NoahLiveDetailActivity.this, mCommentEt);
        // Any type other than 2 means the comment waits for approval and is not added locally.
        if (mLive.commentApproveType != 2) {
            HToast.showShort(R.string.noah_live_comment_success_approve);
        } else {
            HToast.showShort(R.string.noah_live_comment_success);
            NoahLiveCommentEntity commentEntity = new NoahLiveCommentEntity();
            // Reads the text before it is cleared at the end of this method; clearing it first
            // would add an empty comment.
            commentEntity.ccontent = mCommentEt.getText().toString();
            commentEntity.reviewer = mLiveUser.getUserNick();
            if (mReportOrLikeData.comments == null) {
                mReportOrLikeData.comments = new ArrayList<NoahLiveCommentEntity>();
            }
            mReportOrLikeData.comments.add(commentEntity);

            mAdapter.notifyDataSetChanged();
        }
        mCommentEt.setText("");
    }

    @Override
    public void setEnableSendButton() {
        // Re-enables the button that onClick disabled while the comment request was in flight.
        mSendCommentBtn.setClickable(true);
    }

    @Override
    public void addLike(NoahLiveReportEntity report) {
        if (mLiveUser != null) {
            mReportOrLikeData = report;
            // Remembers the report so operateAddLikeSuccess can update it.
            mPresenter.addLike(report.reportId, mLiveUser.getUserNick(), mLiveUser.getAccount());
        } else {
            goToLoginActivity();
        }
    }

    @Override
    public void addComment(NoahLiveReportEntity report) {
        if (mLiveUser != null) {
            // Only opens the input bar; the request is sent from onClick when the send button is
            // tapped.
            mReportOrLikeData = report;
            mCommentInputRl.setVisibility(View.VISIBLE);
            mCommentEt.requestFocus();
            DeviceUtils.showSoftKeyboard(NoahLiveDetailActivity.this, mCommentEt);
        } else {
            goToLoginActivity();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The superclass handles the load-more paging state; mPage is then requested.
        super.onLoadMore(refreshlayout);
        mPresenter.getReportList(mLiveId, mPage);
    }

    /**
     * Toggled by the detail button and passed to showOrHideSummary.
     */
    protected boolean isShowSummary = false;

    /**
     * True while the player is at full size; toggled by the right tag icon.
     */
    protected boolean isSpreadVideoPlayer = true;
    protected ImageView mSpreadPlayerIV;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_detail) {
            isShowSummary = !isShowSummary;
            showOrHideSummary(isShowSummary);
        } else if (id == R.id.iv_right_tag) {
            isSpreadVideoPlayer = !isSpreadVideoPlayer;
            showOrHideVidePlayer(isSpreadVideoPlayer);
        } else if (id == R.id.btn_sendComment) {
            // Only an empty string is rejected; text of spaces alone is sent.
            if (TextUtils.isEmpty(mCommentEt.getText().toString())) {
                HToast.showShort(R.string.noah_live_comment_empty_tips);
            } else {
                // Stays disabled until the presenter calls setEnableSendButton, so repeated taps
                // cannot send the comment twice.
                mSendCommentBtn.setClickable(false);
                // Uses the report stored by addComment and the user checked there.
                mPresenter.addComment(mLiveId, mReportOrLikeData.reportId, mCommentEt.getText().toString(), mLiveUser.getUserNick(), mLiveUser.getAccount());
            }
        }
    }

    protected void showOrHideSummary(boolean but) {
        if (but) {
            mDetailBtn.setBackgroundResource(R.drawable.noah_live_bg_detail_pressed);
            mDetailBtn.setTextColor(getResources().getColor(R.color.white));
            // Even when expanded, the summary shows only if a non-empty remark has arrived.
            if (mLive != null && !TextUtils.isEmpty(mLive.remark)) {
                mSummaryTextView.setVisibility(View.VISIBLE);
            } else {
                mSummaryTextView.setVisibility(View.GONE);
            }
        } else {
            mDetailBtn.setBackgroundResource(R.drawable.noah_live_bg_detail_normal);
            mDetailBtn.setTextColor(Color.parseColor("#999999"));
            mSummaryTextView.setVisibility(View.GONE);
        }
    }

    protected void showOrHideVidePlayer(boolean show) {
        if (show) {
            mSpreadPlayerIV.setImageResource(R.drawable.noah_live_ic_spread_top);
            startScaleUpAnimator(mGSYPlayer);
        } else {
            mSpreadPlayerIV.setImageResource(R.drawable.noah_live_ic_spread_bottom);
            startScaleDownAnimator(mGSYPlayer);
        }
    }

    protected void startScaleDownAnimator(final View view) {
        // 10 dp of padding added on top and right of the shrunken player.
        final int padding = (int) DeviceUtils.dpToPixel(NoahLiveDetailActivity.this, 10f);

        view.setPadding(0, padding, padding, 0);
        // Scales from full size to 0.4 in 300 ms; e.g. 1080 by 607 with 30 px padding ends at 462
        // by 272.
        ValueAnimator va = ValueAnimator.ofFloat(1.0f, SCALE_SMALL_RATIO);
        va.setDuration(ANIMATION_DURATION);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float multiple = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) (mVideoHeight * multiple + padding);
                layoutParams.width = (int) (mVideoWidth * multiple + padding);
                mPlayerRl.getLayoutParams().height = (int) (mVideoHeight * multiple + padding);
                mPlayerRl.requestLayout();
                // The small title takes 60% of the full video width, e.g. 648 of 1080; it is set
                // again on every frame.
                mShrinkTitleTextView.getLayoutParams().width = (int) (mVideoWidth * 0.6f);
                mTitleTextView.setVisibility(View.GONE);
                mGSYPlayer.getTopContainer().setVisibility(View.INVISIBLE);
                mGSYPlayer.getBottomContainer().setVisibility(View.INVISIBLE);
                // Switches the player to its small-window mode; startScaleUpAnimator switches it
                // back.
                mGSYPlayer.setSmallerWindowForJJRB(true);
            }
        });
        va.start();
    }

    protected void startScaleUpAnimator(final View view) {
        // Padding is cleared first so the final frame is exactly mVideoWidth by mVideoHeight.
        view.setPadding(0, 0, 0, 0);
        ValueAnimator va = ValueAnimator.ofFloat(SCALE_SMALL_RATIO, 1.0f);
        va.setDuration(ANIMATION_DURATION);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float multiple = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) (mVideoHeight * multiple);
                layoutParams.width = (int) (mVideoWidth * multiple);
                mPlayerRl.getLayoutParams().height = (int) (mVideoHeight * multiple);
                mPlayerRl.requestLayout();
                // Width 0 collapses the small title while the full title is shown again.
                mShrinkTitleTextView.getLayoutParams().width = 0;
                mTitleTextView.setVisibility(View.VISIBLE);
                mGSYPlayer.setSmallerWindowForJJRB(false);
                mGSYPlayer.getTopContainer().setVisibility(View.VISIBLE);
            }
        });
        va.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager gsyVideoManager = GSYVideoManager.instance();
        // Stored before pausing, since the player no longer reports playing once paused.
        isPlaying = gsyVideoManager.isPlaying();
        // The shared manager is paused only when the current tag belongs to this screen.
        if (isPlaying && gsyVideoManager.getPlayTag().equals(TAG_LIVE_PLAYER)) {
            GSYVideoManager.onPause();
        }
        // Stops background refreshes while the screen is not visible; resetTimer starts them
        // again.
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before playback resumes and the timer restarts.
        loadUserInfo();
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(TAG_LIVE_PLAYER)) {
            GSYVideoManager.onResume();
        }
        // Restarts the periodic refresh with a new timer.
        resetTimer();
    }

    /**
     * Period in seconds; resetTimer multiplies it by 1000 for both the first delay and the
     * interval.
     */
    protected final int TIMER_EXECUTE_PERIOD = 15;

    protected void resetTimer() {
        // A cancelled java.util.Timer cannot schedule again, so a new instance is created each
        // time.
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
        mRefreshTimer = new Timer();
        // The task runs on the Timer's background thread, 15 seconds after scheduling and then
        // every 15 seconds.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Page 1 is reloaded as a refresh only when the list is near the top, so a reader
                // scrolled deeper down is not reset.
                if (mFirstVisiblePosition <= 1) {
                    mPage = 1;
                    isRefresh = true;
                    mPresenter.getReportList(mLiveId, mPage);
                }
                // Detail is refreshed on every tick, updating status, participant count and the
                // player state.
                mPresenter.getLiveDetail(mLiveId, 1);
            }
        }, TIMER_EXECUTE_PERIOD * 1000, TIMER_EXECUTE_PERIOD * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases playback only when the shared manager's tag belongs to this screen.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG_LIVE_PLAYER)) {
            GSYVideoManager.releaseAllVideos();
        }
    }


    @Override
    public boolean isBackPressed() {
        // If the player was in window-full mode, back only leaves it; otherwise the superclass
        // decides.
        return !GSYVideoManager.backFromWindowFull(this)
                && super.isBackPressed();

    }
}
