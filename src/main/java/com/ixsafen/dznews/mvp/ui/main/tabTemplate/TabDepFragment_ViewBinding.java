/*
 * Binds the layout's single ask button to the fragment's iv_ask field and sends its debounced
 * clicks to the fragment's onClick. unbind clears the field and the listener, and it can run only
 * once.
 */
package com.ixsafen.dznews.mvp.ui.main.tabTemplate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class TabDepFragment_ViewBinding implements Unbinder {
  private TabDepFragment target;

  private View viewDepAsk;

  @UiThread
  public TabDepFragment_ViewBinding(final TabDepFragment target, View source) {
    this.target = target;

    View view;
    // The layout id dep_ask fills the field iv_ask; the id and the field name differ.
    view = Utils.findRequiredView(source, R.id.dep_ask, "field 'iv_ask' and method 'onClick'");
    target.iv_ask = Utils.castView(view, R.id.dep_ask, "field 'iv_ask'", ImageView.class);
    viewDepAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ask = null;

    // The view is kept in viewDepAsk so its listener can still be removed here after target.iv_ask
    // has been nulled.
    viewDepAsk.setOnClickListener(null);
    viewDepAsk = null;
  }
}
