/*
 * Shows a channel's videos in a list under an optional top player and loads pages from
 * NavigatorListPresenter. initWidget sizes and hides the player and sets isNormal from the channel
 * template. handleNewsListData keeps only items with one of two display modes and fills the
 * adapter; when isNormal is false, it also shows the player set up for the first kept item. Item
 * clicks either open the detail page or play the item in the top player, and the player's
 * completion and error callbacks set it up again for the adapter's first item.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerNavigatorListComponent;
import com.ixsafen.dznews.di.module.main.NavigatorListModule;
import com.ixsafen.dznews.mvp.contract.main.NavigatorListContract;
import com.ixsafen.dznews.mvp.model.entity.core.IndexPageData;
import com.ixsafen.dznews.mvp.model.entity.core.NewsListData;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.main.NavigatorListPresenter;
import com.ixsafen.dznews.mvp.ui.news.fragment.VideoListHelpFragment;

import java.util.ArrayList;
import java.util.List;

public class NavigatorVideoFragment extends VideoListHelpFragment<NavigatorListPresenter> implements NavigatorListContract.View {
    /**
     * Found by id in NavigatorVideoFragment_ViewBinding. It is made visible and given a video only
     * when isNormal is false.
     */
    @BindView(R.id.videoTop)
    LiveGSYVideoPlayer videoPlayer;

    /**
     * True selects list mode and false selects top-player mode. initWidget recomputes it from the
     * template, so it must run before data or clicks arrive.
     */
    private boolean isNormal = true;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Height is 0.5625 of the screen width: 1080 px wide gives 1080 * 0.5625 = 607.5, which
        // the int cast cuts to 607.
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = (int) DeviceUtils.getScreenWidth(mContext);
        layoutParams.height = (int) (layoutParams.width * 0.5625);
        // The params object was changed in place, so a new layout pass is requested for the size
        // to apply.
        videoPlayer.requestLayout();

        // Stays hidden until handleNewsListData finds a video while in top-player mode.
        videoPlayer.setVisibility(View.GONE);

        isNormal = TextUtils.equals(mCarouselNews.getTemplate(), "TCOL503");

        addRecyclerViewScrollListener(mStickyContainer, mStickyHeaderView, mStickyMoreView, false, null);
    }

    /**
     * Rebuilds the top player for one item: a cover view with the item's image and a start button,
     * then builder options with its video url and title, applied to videoPlayer by build. The
     * setup is lazy, so nothing plays until a start call.
     */
    private void initVideoPlayer(SimpleNews itemData) {
        View coverView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout, null);
        ImageView ivCover = coverView.findViewById(R.id.video_player_cover_image);
        ImageView ivStart = coverView.findViewById(R.id.video_player_cover_start);
        // The cover's start button starts playback through startPlayLogicJudgeWifi.
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startPlayLogicJudgeWifi();
            }
        });
        ImageLoader.with(mContext).load(itemData.getImgUrl()).into(ivCover);

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Touch gestures on the player are turned off, and the video is cached while it plays.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(itemData.getVodUrl())
                .setThumbImageView(coverView)
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(getListPagerPalyTag())
                .setVideoTitle(itemData.getTitle())
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(-1)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // The player leaves full screen before it is released, so it is not stuck
                        // full screen when it is set up again.
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        // After every video is released, the player is set up again for the
                        // adapter's first item and returns to that item's cover. If the adapter is
                        // missing or empty, it stays released. The cast assumes the item is a
                        // SimpleNews.
                        GSYVideoManager.releaseAllVideos();
                        if (mAdapter != null && mAdapter.getItemCount() > 0) {
                            SimpleNews simpleNews = (SimpleNews) mAdapter.getItem(0);
                            if (simpleNews != null) {
                                initVideoPlayer(simpleNews);
                            }
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        // A failed video is handled like a finished one, so the first item is set
                        // up again, which may be the same video that failed.
                        super.onPlayError(url, objects);
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            videoPlayer.onBackFullscreen();
                        }
                        GSYVideoManager.releaseAllVideos();
                        if (mAdapter != null && mAdapter.getItemCount() > 0) {
                            SimpleNews simpleNews = (SimpleNews) mAdapter.getItem(0);
                            if (simpleNews != null) {
                                initVideoPlayer(simpleNews);
                            }
                        }
                    }
                })
                .build(videoPlayer);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Plays a given item in the top player and does nothing when the player, item or video url is
     * missing. With checkWifiState it clicks the player's start button so that button's own
     * handling runs; otherwise startPlayLogic starts playback directly.
     */
    private void autoPlay(final SimpleNews mSimpleNews, boolean checkWifiState) {
        if (videoPlayer != null && mSimpleNews != null && !TextUtils.isEmpty(mSimpleNews.getVodUrl())) {
            // Swaps in this item's url lazily with cache-while-playing on, no cache path or
            // headers, and an empty title.
            videoPlayer.setUpLazy(mSimpleNews.getVodUrl(), true, null, null, "");
            if (checkWifiState) {
                videoPlayer.getStartButton().performClick();
            } else {
                videoPlayer.startPlayLogic();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests page mPage for the channel id. The presenter must already have been injected by
        // setupFragmentComponent.
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.getNewsListContentDatas(mCarouselNews.getId(), mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, and the cast assumes every item is a SimpleNews.
        final SimpleNews mSimpleNews = (SimpleNews) adapter.getData().get(position);

        // In list mode a click opens the detail page and records the id as read; in top-player
        // mode it plays the item above the list.
        if (isNormal) {
            PageSkip.skipNewsDetailPage(getContext(), mSimpleNews);
            DUtils.hasReadNews(mContext, mSimpleNews.getId());

            // notifyItemChanged needs the RecyclerView row, which is the data position plus the
            // header count. With one header, data item 2 is row 3.
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
        } else {
            autoPlay(mSimpleNews, true);
        }
    }

    @Override
    public void handleIndexPageData(IndexPageData result) {

    }

    @Override
    public void hideLoading() {
        hideLoadings();
    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void handleNewsListData(NewsListData data) {
        // Error type 4 is set on every response, and the empty check below may change it to 5.
        mEmptyLayout.setErrorType(4);
        if (!TextUtils.isEmpty(mCarouselNews.getCompanyName())) {
            if (isRefresh) {
                showTopFromTips(mCarouselNews.getCompanyIcon());
            } else {
                showBottomFromTips(mCarouselNews.getCompanyName());
            }
        }

        if (isRefresh) {
            // Header items are built only in list mode, but adverts are shown on every refresh in
            // both modes.
            if (isNormal) {
                handleHeaderData(data.getFocus(), null, data.getRecommend(), 1);
            }

            showAdverts(data.getAdvertBoxData());
        }

        // An empty page stops here. On a refresh, an empty adapter gets error type 5 and existing
        // items are kept; on a load-more, a no-more-data toast appears.
        if (data.getContents() == null || data.getContents().size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                DZToastUtil.showShort(R.string.no_more_data);
            }

            return;
        }

        // Only video display modes are shown in this list
        List<SimpleNews> newsData = new ArrayList<>();
        for (SimpleNews simpleNews : data.getContents()) {
            if (TextUtils.equals(simpleNews.getDisplayMode(), "DNWS502") || TextUtils.equals(simpleNews.getDisplayMode(), "DNWS006")) {
                newsData.add(simpleNews);
            }
        }

        // In top-player mode every page with a kept item, load-more pages included, sets the
        // player up again for that page's first kept item.
        if (!isNormal && !newsData.isEmpty()) {
            videoPlayer.setVisibility(View.VISIBLE);
            initVideoPlayer(newsData.get(0));
        }

        // A refresh replaces all items and a load-more appends. If a refresh keeps no item, the
        // adapter is emptied while the error type stays 4.
        if (isRefresh) {
            mAdapter.replaceData(newsData);
        } else {
            mAdapter.addData(newsData);
        }
    }

    @Override
    public void handleSubListData(NewsListData data, int position) {

    }

    public static NavigatorVideoFragment newInstance() {
        NavigatorVideoFragment fragment = new NavigatorVideoFragment();
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module gets this fragment as its view, and inject fills mPresenter before initData
        // needs it.
        DaggerNavigatorListComponent.builder()
                .appComponent(appComponent)
                .navigatorListModule(new NavigatorListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        // This layout must contain the videoTop player, because the view binding requires it.
        return R.layout.template_navigator_video;
    }

    @Override
    public void showNoData(String message) {
        showNoDatas(message);
    }
}
