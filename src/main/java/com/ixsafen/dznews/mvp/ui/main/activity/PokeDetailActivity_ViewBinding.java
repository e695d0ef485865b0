/*
 * Attaches the poke detail screen's banner, author avatar, title, author name, time and body views
 * to the activity's fields. Lookups run once, in the constructor, under a single root. unbind
 * drops them again and throws if the binding was already cleared.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.CusConvenientBanner;

public class PokeDetailActivity_ViewBinding implements Unbinder {
  private PokeDetailActivity target;

  @UiThread
  public PokeDetailActivity_ViewBinding(PokeDetailActivity target) {
    // Defaults the root to the decor view, which is usable only after the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PokeDetailActivity_ViewBinding(PokeDetailActivity target, View source) {
    this.target = target;

    // The banner must be the custom CusConvenientBanner class; a plain view at that id makes
    // binding throw and name mBanner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.t_header_rat_banner, "field 'mBanner'", CusConvenientBanner.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PokeDetailActivity target = this.target;
    // The null target marks a finished binding, so a second call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity's views be released after teardown.
    target.mBanner = null;
    target.ivUserHead = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
