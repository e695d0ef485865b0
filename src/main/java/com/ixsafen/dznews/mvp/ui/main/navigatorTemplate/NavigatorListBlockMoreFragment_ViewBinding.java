/*
 * Adds two scroll buttons on top of the base list fragment's binding. It stores each one in the
 * fragment and sends clicks on either one to the fragment's onClick, with rapid repeats debounced.
 * unbind clears the two fields and both listeners before handing over to the base class's unbind.
 */
package com.ixsafen.dznews.mvp.ui.main.navigatorTemplate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.fragment.BaseListFragment_ViewBinding;

public class NavigatorListBlockMoreFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private NavigatorListBlockMoreFragment target;

  private View viewIvScrollToBottom;
  private View viewIvScrollToTop;

  @UiThread
  public NavigatorListBlockMoreFragment_ViewBinding(final NavigatorListBlockMoreFragment target, View source) {
    // The base class binds its own views first, and only then are the scroll buttons looked up.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the layout lacks ivScrollToBottom, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivScrollToBottom, "field 'ivScrollToBottom' and method 'onClick'");
    target.ivScrollToBottom = Utils.castView(view, R.id.ivScrollToBottom, "field 'ivScrollToBottom'", ImageView.class);
    viewIvScrollToBottom = view;
    // One onClick serves both buttons, so the fragment tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScrollToTop, "field 'ivScrollToTop' and method 'onClick'");
    target.ivScrollToTop = Utils.castView(view, R.id.ivScrollToTop, "field 'ivScrollToTop'", ImageView.class);
    viewIvScrollToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigatorListBlockMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScrollToTop = null;
    target.ivScrollToBottom = null;

    // The views are kept in these fields only so their listeners can be detached here, which ends
    // the listeners' hold on the fragment.
    viewIvScrollToBottom.setOnClickListener(null);
    viewIvScrollToBottom = null;
    viewIvScrollToTop.setOnClickListener(null);
    viewIvScrollToTop = null;

    // Called last, so the base fields are cleared after this class's. A repeated unbind throws
    // IllegalStateException before it gets here.
    super.unbind();
  }
}
