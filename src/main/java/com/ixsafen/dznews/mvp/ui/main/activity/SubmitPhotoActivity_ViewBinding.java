/*
 * Looks up six views of the photo submission screen under a root view and stores them in the
 * activity's fields, then clears those fields on unbind. Construction must run on the UI thread
 * once the activity's layout is in place. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class SubmitPhotoActivity_ViewBinding implements Unbinder {
  private SubmitPhotoActivity target;

  @UiThread
  public SubmitPhotoActivity_ViewBinding(SubmitPhotoActivity target) {
    // The one-argument form searches the window's decor view, so it can reach every view of the
    // layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitPhotoActivity_ViewBinding(SubmitPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error. The ids etContactTitle and
    // etContactContent differ from the field names they fill.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etContactTitle, "field 'etTitle'", EditText.class);
    target.tvTitleNumTips = Utils.findRequiredViewAsType(source, R.id.tvTitleNumTips, "field 'tvTitleNumTips'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContactContent, "field 'etContent'", EditText.class);
    target.tvContentNumTips = Utils.findRequiredViewAsType(source, R.id.tvContentNumTips, "field 'tvContentNumTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitPhotoActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvTitleNumTips = null;
    target.etContent = null;
    target.tvContentNumTips = null;
    target.recyclerView = null;
    target.progressBar = null;
  }
}
