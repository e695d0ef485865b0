/*
 * Butter Knife binding for UserInfoActivity: the constructor assigns four rows for changing head
 * picture, nickname, password and phone, plus the head image and the nickname and phone texts, and
 * unbind clears all seven fields. Each lookup fails fast when its id is absent or has another view
 * class.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view, so the lookups cover the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.rlModifyUserHead = Utils.findRequiredViewAsType(source, R.id.rlModifyUserHead, "field 'rlModifyUserHead'", RelativeLayout.class);
    target.rlModifyUserNickName = Utils.findRequiredViewAsType(source, R.id.rlModifyUserNickName, "field 'rlModifyUserNickName'", RelativeLayout.class);
    target.rlModifyUserPwd = Utils.findRequiredViewAsType(source, R.id.rlModifyUserPwd, "field 'rlModifyUserPwd'", RelativeLayout.class);
    target.rlModifyUserPhone = Utils.findRequiredViewAsType(source, R.id.rlModifyUserPhone, "field 'rlModifyUserPhone'", RelativeLayout.class);
    // ivHead must be an ImageView in the layout; another class makes binding throw.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Unbinding twice throws; the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlModifyUserHead = null;
    target.rlModifyUserNickName = null;
    target.rlModifyUserPwd = null;
    target.rlModifyUserPhone = null;
    target.ivHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
  }
}
