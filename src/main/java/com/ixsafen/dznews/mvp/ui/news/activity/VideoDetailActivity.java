/*
 * Plays one news video at the top of the page, with its description, an episode bar and related
 * videos listed below. The SimpleNews passed to openVideoDetailPage seeds the id, the play tag and
 * the cover. initWidget builds the player, the three list headers and the bottom bar. initData and
 * pull-to-refresh both call presenter.getVideoDetail with the same id. The presenter answers
 * through handleVideoDetailRet, which updates the headers and the list and autoplays only on its
 * first call. Playback lives in the GSYVideoManager singleton, and the lifecycle methods act on it
 * only when its play tag equals TAG.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.StatusBarUtils;
import com.ixsafen.dznews.di.component.news.DaggerVideoDetailComponent;
import com.ixsafen.dznews.di.module.news.VideoDetailModule;
import com.ixsafen.dznews.mvp.contract.news.VideoDetailContract;
import com.ixsafen.dznews.mvp.model.entity.core.SubVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.core.VideoDetailEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.VideoDetailPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;
import com.ixsafen.dznews.mvp.ui.news.widget.VideoDetailListMainDescribeHeadView;
import com.ixsafen.dznews.mvp.ui.news.widget.VideoListGuessYouLikeHeadView;
import com.ixsafen.dznews.mvp.ui.widget.VideoListBarHeadView;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/VideoDetailActivity")
public class VideoDetailActivity extends HBaseActivity<VideoDetailPresenter> implements VideoDetailContract.View, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, VideoListBarHeadView.OnVideoBarClickListener {

    /**
     * initBundle appends the news id, so id 42 gives "VideoDetailActivity42" and a missing item
     * gives "VideoDetailActivity0". configPlayerSetting passes TAG to setPlayTag, and onPause,
     * onResume and onDestroy compare the manager's tag against it, so a player started under
     * another tag is left alone.
     */
    private String TAG = "VideoDetailActivity";
    @BindView(R.id.videoDetailPlayer)
    LiveGSYVideoPlayer videoPlayer;
    //视频条头部
    private VideoListBarHeadView mVideoListBarHeadView;
    //视频列表核心主要描述
    private VideoDetailListMainDescribeHeadView mMainDescribeHeadView;
    //猜你喜欢头
    private VideoListGuessYouLikeHeadView mGuessYouLikeHeadView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    //新闻实体
    private SimpleNews mSimpleNews;
    /**
     * Stays 0 unless the bundle carries a news item; the same id is sent on the first load and on
     * every refresh.
     */
    private long mSimpleNewsId;
    @BindView(R.id.videoDetailBottomBar)
    DetailCommentBar mDetailCommentBar;
    /**
     * Its headers are added in a fixed order in configCoreListSetting: description, episode bar,
     * then guess-you-like.
     */
    private NewsListAdapter adapter;

    /**
     * The "SimpleNewsData" key must match the key that initBundle reads.
     */
    public static void openVideoDetailPage(Context mContext, SimpleNews mSimpleNews) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("SimpleNewsData", mSimpleNews);
        PageSkip.startActivity(mContext, "/news/VideoDetailActivity", mBundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoDetailComponent.builder()
                .appComponent(appComponent)
                .videoDetailModule(new VideoDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_video_detail;
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // A bundle without the item leaves the id at 0, and TAG still gets that 0 appended.
            mSimpleNews = (SimpleNews) bundle.getSerializable("SimpleNewsData");
            if (mSimpleNews != null) {
                mSimpleNewsId = mSimpleNews.getId();
            }
            TAG = TAG + mSimpleNewsId;
            return super.initBundle(bundle);
        }

        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // configPlayerSetting and configBottomBarSetting both read whatever mSimpleNews holds when
        // this runs. The bottom bar is configured again from handleVideoDetailRet once the fetched
        // detail replaces mSimpleNews.
        setStatusBarState();
        configPlayerSetting();
        configCoreListSetting();
        configBottomBarSetting();
    }

    private void setStatusBarState() {
        StatusBarUtils.setDColor(this, Color.WHITE);
        StatusBarUtils.setLightMode(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.getVideoDetail(mSimpleNewsId);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    //首次进入时自动播放
    boolean onceEnter = true;

    /**
     * 视频详情
     *
     * @param videoDetailEntity
     */
    @Override
    public void handleVideoDetailRet(VideoDetailEntity videoDetailEntity) {
        // The fetched detail replaces the item from the bundle, so the bottom bar and later
        // main-video taps use the fetched values. A null detail hides the description header.
        mSimpleNews = videoDetailEntity.getDetail();
        List<SimpleNews> Relateds = videoDetailEntity.getRelateds();
        List<SubVideoEntity> Videos = videoDetailEntity.getVideos();

        // Only the first response autoplays: the detail's vodUrl if present, otherwise the first
        // episode's file. onceEnter is cleared even when neither URL exists, so later refreshes
        // never restart or start playback.
        if (onceEnter) {
            if (mSimpleNews != null && !TextUtils.isEmpty(mSimpleNews.getVodUrl())) {
                autoPlay(mSimpleNews.getVodUrl());
            } else {
                if (Videos != null && Videos.size() > 0) {
                    autoPlay(Videos.get(0).getVideoFile());
                }
            }
            onceEnter = false;
        }
        if (mSimpleNews != null) {
            configBottomBarSetting();
            mMainDescribeHeadView.setVisibility(View.VISIBLE);
            mMainDescribeHeadView.setDateNotifiedUi(mSimpleNews.getTitle(), mSimpleNews.getMeno());
        } else {
            mMainDescribeHeadView.setVisibility(View.GONE);
        }
        if (Videos != null && !Videos.isEmpty()) {
            // A null parent means an earlier response without episodes removed the bar. It is put
            // back at header index 1, so it sits between the description and guess-you-like
            // headers.
            if (mVideoListBarHeadView.getParent() == null) {
                adapter.addHeaderView(mVideoListBarHeadView, 1);
            }
            mVideoListBarHeadView.replaceData(mSimpleNews, Videos);
        } else {
            adapter.removeHeaderView(mVideoListBarHeadView);
        }

        // Only related items with content type 2 are kept, each switched to display mode "DNWS006"
        // before it replaces the list data. If none qualify the list becomes empty while the
        // header stays visible. When Relateds is null or empty only the header is hidden, and the
        // previous rows remain.
        if (Relateds != null && Relateds.size() > 0) {
            mGuessYouLikeHeadView.setVisibility(View.VISIBLE);
            List<SimpleNews> mSimpleNewsDatas = new ArrayList<>();
            for (SimpleNews simpleNews : Relateds) {
                if (simpleNews.getContentType() == 2) {
                    simpleNews.setDisplayMode("DNWS006");//详情相关推荐拼装视频布局
                    mSimpleNewsDatas.add(simpleNews);
                }
            }
            adapter.replaceData(mSimpleNewsDatas);
        } else {
            mGuessYouLikeHeadView.setVisibility(View.GONE);
        }


    }


    /**
     * 播放视频
     *
     * @param videoUrl
     * @param checkWifiState 是否检查wifi状态
     */
    private void autoPlay(String videoUrl, boolean checkWifiState) {
        // Does nothing when the player or the URL is missing, so callers that pass ""
        // play nothing. With checkWifiState the start goes through the start button's click;
        // otherwise playback starts directly.
        if (videoPlayer != null && !TextUtils.isEmpty(videoUrl)) {
            videoPlayer.setUpLazy(videoUrl, true, null, null, "");
            if (checkWifiState) {
                videoPlayer.getStartButton().performClick();
            } else {
                videoPlayer.startPlayLogic();
            }
        }
    }

    /**
     * The first-entry autoplay uses this form, so playback starts directly instead of through the
     * start button.
     */
    private void autoPlay(String videoUrl) {
        autoPlay(videoUrl, false);
    }


    /**
     * 配置播放器设置
     */
    private void configPlayerSetting() {
        //16:9
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        // The height is 0.5625 (9/16) of the screen width, truncated to an int: a 1080-pixel-wide
        // screen gives 607.
        layoutParams.width = (int) DeviceUtils.getScreenWidth(this);
        layoutParams.height = (int) (layoutParams.width * 0.5625);
        videoPlayer.requestLayout();
        //封面
        View coverView = LayoutInflater.from(this).inflate(R.layout.video_player_cover_layout, null);
        ImageView ivCover = (ImageView) coverView.findViewById(R.id.video_player_cover_image);
        ImageView ivStart = (ImageView) coverView.findViewById(R.id.video_player_cover_start);
        // Tapping the cover's start image starts playback through startPlayLogicJudgeWifi.
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startPlayLogicJudgeWifi();
            }
        });


        // Falls back to "" when there is no item or no image URL, so load always receives a
        // string.
        ImageLoader.with(this)
                .load(mSimpleNews == null || TextUtils.isEmpty(mSimpleNews.getImgUrl()) ? "" : mSimpleNews.getImgUrl())
                .into(ivCover);
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The URL here comes from the bundle item or is "", and autoPlay later sets the real URL
        // through setUpLazy. setPlayTag(TAG) links this player to the tag checks in the lifecycle
        // methods.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(mSimpleNews == null || TextUtils.isEmpty(mSimpleNews.getVodUrl()) ? "" : mSimpleNews.getVodUrl())
                .setThumbImageView(coverView)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayTag(TAG)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion and on error alike, the player first leaves fullscreen and
                        // then every video is released.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                    }
                })
                .build(videoPlayer);

        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setImageResource(R.mipmap.detail_back_normal);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player's back button leaves fullscreen when the player is fullscreen, and
                // otherwise closes the page.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                } else {
                    PageSkip.finishActivity(VideoDetailActivity.this);
                }
            }
        });
    }

    /**
     * 配置核心列表设置
     */
    private void configCoreListSetting() {
        //实例化头部
        mMainDescribeHeadView = new VideoDetailListMainDescribeHeadView(this);
        mVideoListBarHeadView = new VideoListBarHeadView(this);
        mGuessYouLikeHeadView = new VideoListGuessYouLikeHeadView(this);
        mVideoListBarHeadView.setOnVideoBarClickListener(this);
        adapter = new NewsListAdapter(this);
        // The add order fixes header indices 0, 1 and 2, and handleVideoDetailRet relies on index
        // 1 when it re-adds the episode bar.
        adapter.addHeaderView(mMainDescribeHeadView);
        adapter.addHeaderView(mVideoListBarHeadView);
        adapter.addHeaderView(mGuessYouLikeHeadView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        if (mRefreshLayout != null) {
            // Only pull-to-refresh is enabled and load-more stays off, so onRefresh is the only
            // reload and hideLoading needs just finishRefresh.
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemClickListener(this);
    }


    /**
     * 底部栏设置
     */
    private void configBottomBarSetting() {
        // Does nothing while mSimpleNews is null, which is why handleVideoDetailRet calls it again
        // after the fetch.
        if (mSimpleNews != null) {
            mDetailCommentBar.setSimpleNews(mSimpleNews);
            mDetailCommentBar.show(DetailCommentBar.PAGER_TYPE_VIDEODETAIL);
        }


    }

    /**
     * Set in onPause and read in onResume, so playback resumes only if something was playing at
     * pause time and the manager's tag is still TAG.
     */
    private boolean isPlaying = false;


    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager mGSYVideoManager = GSYVideoManager.instance();
        isPlaying = mGSYVideoManager.isPlaying();
        // isPlaying records whether any video was playing, but only a video under this page's TAG
        // is paused.
        if (isPlaying && mGSYVideoManager.getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复播放
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only when the manager's tag is still TAG, so a player started under another tag
        // keeps running.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has left window fullscreen; the back press then
        // ends there and the page stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Uses the same id as initData. The result arrives in handleVideoDetailRet, which does not
        // restart playback because onceEnter is already false, and hideLoading then stops the
        // refresh.
        mPresenter.getVideoDetail(mSimpleNewsId);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes getData, which holds only the filtered related items and not the
        // header views.
        SimpleNews simpleNews = (SimpleNews) adapter.getData().get(position);
        PageSkip.skipNewsDetailPage(VideoDetailActivity.this, simpleNews);
    }


    /**
     * 集数条目点击回调
     *
     * @param videoEntity
     * @param position
     */
    @Override
    public void onVideoBarClick(SubVideoEntity videoEntity, int position) {

        // -1 replays the main video from the current mSimpleNews; any other position plays that
        // episode's file. Both pass checkWifiState as true, and an empty URL makes autoPlay do
        // nothing.
        if (position == -1) {//-1 表示播放主视频

            if (mSimpleNews != null) {
                autoPlay(TextUtils.isEmpty(mSimpleNews.getVodUrl()) ? "" : mSimpleNews.getVodUrl(), true);
            }

        } else {
            autoPlay(TextUtils.isEmpty(videoEntity.getVideoFile()) ? "" : videoEntity.getVideoFile(), true);

        }

    }
}
