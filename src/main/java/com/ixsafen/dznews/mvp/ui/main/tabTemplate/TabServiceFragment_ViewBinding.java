/*
 * Connects TabServiceFragment.llViewContain to the LinearLayout with id R.id.service_content
 * inside the source view, using ButterKnife's findRequiredViewAsType. unbind later clears that
 * field and this object's target.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class TabServiceFragment_ViewBinding implements Unbinder {
  private TabServiceFragment target;

  @UiThread
  public TabServiceFragment_ViewBinding(TabServiceFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or is
    // not a LinearLayout.
    target.llViewContain = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'llViewContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabServiceFragment target = this.target;
    // Because target is nulled just below, a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llViewContain = null;
  }
}
