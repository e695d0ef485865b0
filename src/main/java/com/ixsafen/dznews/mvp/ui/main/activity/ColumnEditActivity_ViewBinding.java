/*
 * ButterKnife binding that finds the NineHomeTabPickerView by id inside a source view and assigns
 * it to the activity's field, and unbind clears that field again.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.widget.NineHomeTabPickerView;

public class ColumnEditActivity_ViewBinding implements Unbinder {
  private ColumnEditActivity target;

  @UiThread
  public ColumnEditActivity_ViewBinding(ColumnEditActivity target) {
    // By default the search starts at the window's decor view, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnEditActivity_ViewBinding(ColumnEditActivity target, View source) {
    this.target = target;

    target.mHomeTabPickerView = Utils
        .findRequiredViewAsType(source, R.id.nineHomeTabPickerView, "field 'mHomeTabPickerView'",
            NineHomeTabPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnEditActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTabPickerView = null;
  }
}
