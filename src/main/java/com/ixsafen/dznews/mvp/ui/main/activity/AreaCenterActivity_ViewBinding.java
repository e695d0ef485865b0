/*
 * Looks up the five bound views of AreaCenterActivity by id under a root view and stores them in
 * the activity's fields. unbind clears those fields again.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class AreaCenterActivity_ViewBinding implements Unbinder {
  private AreaCenterActivity target;

  @UiThread
  public AreaCenterActivity_ViewBinding(AreaCenterActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaCenterActivity_ViewBinding(AreaCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found or the view has a different
    // type.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.etAppKey = Utils.findRequiredViewAsType(source, R.id.etAppKey, "field 'etAppKey'", EditText.class);
    target.tvAutoLocal = Utils.findRequiredViewAsType(source, R.id.tvAutoLocal, "field 'tvAutoLocal'", TextView.class);
    target.elAreaList = Utils.findRequiredViewAsType(source, R.id.elAreaList, "field 'elAreaList'", ExpandableListView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaCenterActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.etAppKey = null;
    target.tvAutoLocal = null;
    target.elAreaList = null;
    target.pbLoading = null;
  }
}
