/*
 * Base for list fragments that can play video inside rows; it keeps the shared GSY player in line
 * with this list. The list's play tag, or the adapter's class name when no tag is set, identifies
 * which videos belong to this list. A scroll listener releases a playing video of this list once
 * its row leaves the screen, unless it is full screen. Pause, resume and destroy pause, resume or
 * release the player only when the current tag is this list's. Back presses leave full screen
 * first.
 */
package com.ixsafen.dznews.mvp.ui.news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.ixsafen.dznews.mvp.ui.main.adapter.NewsListAdapter;

/**
 * List fragment that pauses, resumes and releases the video played from its list.
 */
public abstract class VideoListHelpFragment<P extends IPresenter> extends BaseListFragment<P> {

    /**
     * Playing state saved in onPause, so onResume only restarts a video that was playing.
     */
    private boolean isPlaying = false;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only a NewsListAdapter learns the tag, so videos started from its rows can be matched to
        // this list.
        if (mAdapter instanceof NewsListAdapter) {
            final NewsListAdapter mNewsListAdapter = (NewsListAdapter) mAdapter;
            mNewsListAdapter.setListPalyTag(getListPagerPalyTag());
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Visible range, recomputed on every scroll.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Assumes a LinearLayoutManager; any other layout manager fails this cast.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A negative play position means no video is playing, so nothing is checked.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // release the playing video once it scrolls out of sight, unless it is full screen
                    if (GSYVideoManager.instance().getPlayTag().equals(getPlayTag()) &&
                        (position < firstVisibleItem ||
                         position > lastVisibleItem)) {
                        // A full-screen player is left alone. Otherwise the video is released, for
                        // example when position 2 falls outside the visible range 5 to 9, and the
                        // rows are redrawn so that the released row is reset.
                        if (!GSYVideoManager.isFullState((Activity) mContext)) {
                            GSYVideoManager.releaseAllVideos();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }



    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager gsyVideoManager = GSYVideoManager.instance();
        // The state is read before pausing, so that onResume knows whether to restart.
        isPlaying = gsyVideoManager.isPlaying();
        // Videos of another list, with a different tag, are left playing.
        if (isPlaying && gsyVideoManager.getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager gsyVideoManager = GSYVideoManager.instance();
        // Only this list's video is released when the fragment goes away.
        if (gsyVideoManager.getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public boolean onBackPressed() {

        // If a full-screen player is showing, this press only leaves full screen and is consumed;
        // otherwise the base class decides.
        return GSYVideoManager.backFromWindowFull(mContext) || super.onBackPressed();
    }

    private String getPlayTag() {
        // Falls back to the adapter's simple class name, e.g. "ThemeListAdapter", when no list tag
        // is set.
        return TextUtils.isEmpty(getListPagerPalyTag()) ? mAdapter.getClass().getSimpleName() : getListPagerPalyTag();
    }
}
