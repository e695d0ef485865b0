/*
 * Serves as the base for paged list screens whose rows can play video inline. A scroll listener
 * stops the inline video once its row leaves the visible range. The lifecycle methods pause,
 * resume and release the shared GSYVideoManager. A video counts as this screen's only when the
 * manager's play tag equals the simple class name of mAdapter, so videos started under any other
 * tag are left alone.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.mvp.IPresenter;

public abstract  class VideoListHelpActivity<p extends  IPresenter> extends HBaseRecyclerViewActivity<p> {


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem;
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Casts the layout manager, so the list must use a LinearLayoutManager or a
                // subclass of it.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // A negative play position means nothing is playing. A video is released only when
                // the tag matches and its position lies outside the visible range, e.g. playing at
                // 3 while rows 5 to 9 show, and never in fullscreen. notifyDataSetChanged then
                // rebinds the rows after the release.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(mAdapter.getClass().getSimpleName())
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //播放项已滑出可见范围
                        //是否全屏
                        if (!GSYVideoManager.isFullState(VideoListHelpActivity.this)) {
                            GSYVideoManager.releaseAllVideos();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }


    private boolean isPlaying = false;

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager mGSYVideoManager = GSYVideoManager.instance();
        isPlaying = mGSYVideoManager.isPlaying();
        // isPlaying records whether any video was playing, but only a video under this adapter's
        // tag is paused.
        if (isPlaying && mGSYVideoManager.getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.onPause();
        }
    }

    private String getPlayTag() {
        return mAdapter.getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复播放
        if (isPlaying && GSYVideoManager.instance().getPlayTag().equals(getPlayTag())) {
            // Resumes only when something was playing at pause time and the manager's tag still
            // matches this adapter.
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出播放
        GSYVideoManager mGSYVideoManager = GSYVideoManager.instance();
        // Releases only when the tag matches, so a video started elsewhere keeps playing after
        // this screen is destroyed.
        if (mGSYVideoManager.getPlayTag().equals(getPlayTag())) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves window fullscreen; only when there is nothing to leave does
        // the activity handle it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
