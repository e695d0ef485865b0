/*
 * Looks up UnsupportFragment's upgrade button when bound and nulls it on unbind. There are no
 * base-class bindings to chain to.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class UnsupportFragment_ViewBinding implements Unbinder {
  private UnsupportFragment target;

  @UiThread
  public UnsupportFragment_ViewBinding(UnsupportFragment target, View source) {
    this.target = target;

    // Throws, naming field 'upgrade', if the layout has no Button with id upgrade.
    target.upgrade = Utils.findRequiredViewAsType(source, R.id.upgrade, "field 'upgrade'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnsupportFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upgrade = null;
  }
}
