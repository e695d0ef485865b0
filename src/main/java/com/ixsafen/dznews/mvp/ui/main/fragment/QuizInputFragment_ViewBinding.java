/*
 * Butter Knife binding for QuizInputFragment. It looks up the four text views by id, binds the two
 * image views, and routes their clicks to the fragment's onClick through
 * DebouncingOnClickListener. unbind releases the fields and removes both click listeners.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class QuizInputFragment_ViewBinding implements Unbinder {
  private QuizInputFragment target;

  /**
   * The two clickable views are kept here so that unbind can detach their listeners after the
   * fragment fields are cleared.
   */
  private View viewImg;
  private View viewDel;

  @UiThread
  public QuizInputFragment_ViewBinding(final QuizInputFragment target, View source) {
    this.target = target;

    target.editText_title = Utils.findRequiredViewAsType(source, R.id.quiz_input_title, "field 'editText_title'", EditText.class);
    target.editText_content = Utils.findRequiredViewAsType(source, R.id.quiz_input_content, "field 'editText_content'", EditText.class);
    target.textView_titleNumTips = Utils.findRequiredViewAsType(source, R.id.quiz_input_titleNumTips, "field 'textView_titleNumTips'", TextView.class);
    target.textView_contentNumTips = Utils.findRequiredViewAsType(source, R.id.quiz_input_contentNumTips, "field 'textView_contentNumTips'", TextView.class);
    View view;
    // The error text names both the field and the method, because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.quiz_input_img, "field 'imageView_img' and method 'onClick'");
    target.imageView_img = Utils.castView(view, R.id.quiz_input_img, "field 'imageView_img'", ImageView.class);
    viewImg = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not open the
    // gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quiz_input_del, "field 'imageView_del' and method 'onClick'");
    target.imageView_del = Utils.castView(view, R.id.quiz_input_del, "field 'imageView_del'", ImageView.class);
    viewDel = view;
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
    QuizInputFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_title = null;
    target.editText_content = null;
    target.textView_titleNumTips = null;
    target.textView_contentNumTips = null;
    target.imageView_img = null;
    target.imageView_del = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
