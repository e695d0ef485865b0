/*
 * Connects the two input fields, two counter labels and progress bar of SubmitContactActivity to
 * the views with matching IDs, and unbind() later sets those fields back to null. The binding
 * keeps a reference to the activity until unbind() runs, so the constructor and unbind() bracket
 * the life of the views.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class SubmitContactActivity_ViewBinding implements Unbinder {
  private SubmitContactActivity target;

  @UiThread
  public SubmitContactActivity_ViewBinding(SubmitContactActivity target) {
    // Uses the window's decor view as the root, so every ID is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitContactActivity_ViewBinding(SubmitContactActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the ID is absent or the view is not of the named class, and
    // the message names the field.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etContactTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContactContent, "field 'etContent'", EditText.class);
    target.tvTitleNumTips = Utils.findRequiredViewAsType(source, R.id.tvTitleNumTips, "field 'tvTitleNumTips'", TextView.class);
    target.tvContentNumTips = Utils.findRequiredViewAsType(source, R.id.tvContentNumTips, "field 'tvContentNumTips'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitContactActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.tvTitleNumTips = null;
    target.tvContentNumTips = null;
    target.progressBar = null;
  }
}
