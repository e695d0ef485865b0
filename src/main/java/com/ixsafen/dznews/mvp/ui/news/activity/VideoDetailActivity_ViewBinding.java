/*
 * Assigns the player, list, refresh layout and comment bar fields of VideoDetailActivity from
 * views found by id under a root, which is the decor view by default. unbind clears all four
 * fields. No click listeners are bound here, so unbind only drops fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.comment.DetailCommentBar;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type, so a
    // mismatched layout fails as soon as binding runs.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoDetailPlayer, "field 'videoPlayer'", LiveGSYVideoPlayer.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mDetailCommentBar = Utils.findRequiredViewAsType(source, R.id.videoDetailBottomBar, "field 'mDetailCommentBar'", DetailCommentBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mDetailCommentBar = null;
  }
}
