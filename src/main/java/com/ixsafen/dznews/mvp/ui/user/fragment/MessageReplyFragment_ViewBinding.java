/*
 * Binds the reply fragment's message empty view: the constructor looks it up in the source view
 * and fails if it is missing or of the wrong type. unbind clears the field and the stored target.
 */
package com.ixsafen.dznews.mvp.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.MsgEmptyLayout;

public class MessageReplyFragment_ViewBinding implements Unbinder {
  private MessageReplyFragment target;

  @UiThread
  public MessageReplyFragment_ViewBinding(MessageReplyFragment target, View source) {
    this.target = target;

    target.mMsgEmptyLayout = Utils.findRequiredViewAsType(source, R.id.msgEmptyLayout, "field 'mMsgEmptyLayout'", MsgEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReplyFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgEmptyLayout = null;
  }
}
