/*
 * Butter Knife binding for SettingActivity: the constructor assigns six clickable rows, the logout
 * button, the cache size text and the account text to the activity's fields, and unbind clears all
 * nine. Rows, button and texts are looked up with their exact classes, so a layout change of view
 * type breaks binding.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding to the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.rlUserLoginOrInfo = Utils.findRequiredViewAsType(source, R.id.rlUserLoginOrInfo, "field 'rlUserLoginOrInfo'", RelativeLayout.class);
    target.rlSetFontSize = Utils.findRequiredViewAsType(source, R.id.rlSetFontSize, "field 'rlSetFontSize'", RelativeLayout.class);
    target.rlAppShare = Utils.findRequiredViewAsType(source, R.id.rlAppShare, "field 'rlAppShare'", RelativeLayout.class);
    target.rlCleanCache = Utils.findRequiredViewAsType(source, R.id.rlCleanCache, "field 'rlCleanCache'", RelativeLayout.class);
    target.rlFeedBack = Utils.findRequiredViewAsType(source, R.id.rlFeedBack, "field 'rlFeedBack'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rlAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
    target.btnLoginOut = Utils.findRequiredViewAsType(source, R.id.btnLoginOut, "field 'btnLoginOut'", Button.class);
    // The field name and the id differ here: tvCacheSize is bound to the view with id cache_size.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind throws instead of touching the
    // activity.
    this.target = null;

    target.rlUserLoginOrInfo = null;
    target.rlSetFontSize = null;
    target.rlAppShare = null;
    target.rlCleanCache = null;
    target.rlFeedBack = null;
    target.rlAboutUs = null;
    target.btnLoginOut = null;
    target.tvCacheSize = null;
    target.tvAccount = null;
  }
}
