/*
 * Binds WapDetailActivity's annotated view fields. The constructor looks up each id under a root
 * view and assigns the result to the matching field, and unbind clears every field along with the
 * target. Lookups use Utils.findRequiredViewAsType, which throws when a view is absent or has
 * another type; the quoted field name identifies the field in that error.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class WapDetailActivity_ViewBinding implements Unbinder {
  private WapDetailActivity target;

  @UiThread
  public WapDetailActivity_ViewBinding(WapDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or every lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WapDetailActivity_ViewBinding(WapDetailActivity target, View source) {
    this.target = target;

    target.rlWapTopBar = Utils.findRequiredViewAsType(source, R.id.rlTopBar, "field 'rlWapTopBar'", RelativeLayout.class);
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtnBack, "field 'ibtnBack'", ImageView.class);
    target.ibtnExit = Utils.findRequiredViewAsType(source, R.id.ibtnExit, "field 'ibtnExit'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.ibtnReload = Utils.findRequiredViewAsType(source, R.id.ibtnReload, "field 'ibtnReload'", ImageView.class);
    target.ibtnShareTop = Utils.findRequiredViewAsType(source, R.id.ibtnShare_top, "field 'ibtnShareTop'", ImageView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", RelativeLayout.class);
    target.wapBack = Utils.findRequiredViewAsType(source, R.id.wapBack, "field 'wapBack'", ImageButton.class);
    target.wapRefresh = Utils.findRequiredViewAsType(source, R.id.wapRefresh, "field 'wapRefresh'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WapDetailActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views once bindings are
    // cleared.
    target.rlWapTopBar = null;
    target.ibtnBack = null;
    target.ibtnExit = null;
    target.tvTitle = null;
    target.ibtnReload = null;
    target.ibtnShareTop = null;
    target.bottomView = null;
    target.wapBack = null;
    target.wapRefresh = null;
  }
}
