/*
 * Binds NavigatorVideoFragment's top player after the base list fragment's views are bound, and
 * clears both on unbind.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorVideoFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private NavigatorVideoFragment target;

  @UiThread
  public NavigatorVideoFragment_ViewBinding(NavigatorVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming field 'videoPlayer', if the layout has no videoTop view or it is not a
    // LiveGSYVideoPlayer.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoTop, "field 'videoPlayer'", LiveGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    NavigatorVideoFragment target = this.target;
    // A second unbind throws. This class's field is cleared before super.unbind releases the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;

    super.unbind();
  }
}
