/*
 * Binds MineMessageActivity's two tab labels and its pager from a root view, which defaults to the
 * window's decor view. unbind clears them again.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.NoScrollViewPager;

public class MineMessageActivity_ViewBinding implements Unbinder {
  private MineMessageActivity target;

  @UiThread
  public MineMessageActivity_ViewBinding(MineMessageActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMessageActivity_ViewBinding(MineMessageActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes the lookup fail, and the quoted field name
    // appears in the error.
    target.tvMessagePush = Utils.findRequiredViewAsType(source, R.id.tvMessagePush, "field 'tvMessagePush'", TextView.class);
    target.tvMessageReply = Utils.findRequiredViewAsType(source, R.id.tvMessageReply, "field 'tvMessageReply'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMessageActivity target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a binding that has been torn down part way still
    // counts as unbound.
    this.target = null;

    target.tvMessagePush = null;
    target.tvMessageReply = null;
    target.mViewPager = null;
  }
}
