/*
 * Butter Knife binding for QuizCommitFragment. The constructor looks up each bound id in the
 * inflated source view and assigns the result to the matching fragment field, and unbind clears
 * those fields again.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class QuizCommitFragment_ViewBinding implements Unbinder {
  private QuizCommitFragment target;

  @UiThread
  public QuizCommitFragment_ViewBinding(QuizCommitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.editText_name = Utils.findRequiredViewAsType(source, R.id.quiz_commit_name, "field 'editText_name'", EditText.class);
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.quiz_commit_name_txt, "field 'textView_name'", TextView.class);
    // vField and vType are declared as plain View, so no cast is needed and findRequiredView is
    // enough.
    target.vField = Utils.findRequiredView(source, R.id.quiz_commit_v1, "field 'vField'");
    target.vType = Utils.findRequiredView(source, R.id.quiz_commit_v2, "field 'vType'");
    target.mFieldList = Utils.findRequiredViewAsType(source, R.id.quiz_commit_field, "field 'mFieldList'", RecyclerView.class);
    target.mTypeList = Utils.findRequiredViewAsType(source, R.id.quiz_commit_type, "field 'mTypeList'", RecyclerView.class);
    target.areaLinearLayout = Utils.findRequiredViewAsType(source, R.id.areaLinearLayout, "field 'areaLinearLayout'", LinearLayout.class);
    target.classifyLinearLayout = Utils.findRequiredViewAsType(source, R.id.classifyLinearLayout, "field 'classifyLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizCommitFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no view references, and any of its code that touches these
    // fields will throw NullPointerException.
    target.editText_name = null;
    target.textView_name = null;
    target.vField = null;
    target.vType = null;
    target.mFieldList = null;
    target.mTypeList = null;
    target.areaLinearLayout = null;
    target.classifyLinearLayout = null;
  }
}
