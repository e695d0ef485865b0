/*
 * Puts the layout's recyclerView into the fragment's mRecyclerView field and nulls it again on
 * unbind. Calling unbind twice throws IllegalStateException.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class TabNmMyFragment_ViewBinding implements Unbinder {
  private TabNmMyFragment target;

  @UiThread
  public TabNmMyFragment_ViewBinding(TabNmMyFragment target, View source) {
    this.target = target;

    // Throws when the recyclerView id is missing from the layout or names a view that is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabNmMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
