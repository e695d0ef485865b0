/*
 * Binds three views of the search tab into the fragment's fields: the hot-words tag list, the
 * search text field and the search icon. No click listeners are set here. unbind nulls the three
 * fields and may run only once.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagListView;

public class TabSearchFragment_ViewBinding implements Unbinder {
  private TabSearchFragment target;

  @UiThread
  public TabSearchFragment_ViewBinding(TabSearchFragment target, View source) {
    this.target = target;

    // The layout id tagview fills the field mHotWordsList. Each lookup throws if its id is missing
    // or its view has the wrong type.
    target.mHotWordsList = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'mHotWordsList'", TagListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.mHotWordsList = null;
    target.etSearch = null;
    target.ivSearch = null;
  }
}
