/*
 * Binds the view fields of an EditorDetailActivity to views found by id under a root view and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root, so the content view must already be set. unbind may run only once per binding object.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class EditorDetailActivity_ViewBinding implements Unbinder {
  private EditorDetailActivity target;

  @UiThread
  public EditorDetailActivity_ViewBinding(EditorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorDetailActivity_ViewBinding(EditorDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing or the view is not of the
    // requested class, and the quoted field name appears in the message.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tvUserContent, "field 'tvUserContent'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tvUserTime, "field 'tvUserTime'", TextView.class);
    target.ivReplyHead = Utils.findRequiredViewAsType(source, R.id.ivReplyHead, "field 'ivReplyHead'", ImageView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tvReplyName, "field 'tvReplyName'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tvReplyTime, "field 'tvReplyTime'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tvReplyContent, "field 'tvReplyContent'", TextView.class);
    // The line field is a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlReplyContainer = Utils.findRequiredViewAsType(source, R.id.rlReplyContainer, "field 'rlReplyContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call hits the exception above
    // instead of running again.
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserTitle = null;
    target.tvUserContent = null;
    target.tvUserTime = null;
    target.ivReplyHead = null;
    target.tvReplyName = null;
    target.tvReplyTime = null;
    target.tvReplyContent = null;
    target.line = null;
    target.rlReplyContainer = null;
  }
}
