/*
 * Binds and clears the two views that NavigatorPokeFragment marks with @BindView, with the base
 * list binding handling its own views.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorPokeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private NavigatorPokeFragment target;

  @UiThread
  public NavigatorPokeFragment_ViewBinding(NavigatorPokeFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails if either id is missing from the layout or has another view
    // type, and the quoted field name goes into that error.
    target.rl_takePhoto = Utils.findRequiredViewAsType(source, R.id.rlTakePhoto, "field 'rl_takePhoto'", RelativeLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.vEditBg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavigatorPokeFragment target = this.target;
    // A second unbind throws. Fields are nulled before super.unbind, so the base bindings are
    // cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_takePhoto = null;
    target.iv_bg = null;

    super.unbind();
  }
}
