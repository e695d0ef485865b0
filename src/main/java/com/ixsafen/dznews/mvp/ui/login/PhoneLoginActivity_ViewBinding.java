/*
 * Links the phone-login screen's account and password inputs, its text links, login button and
 * third-party login containers to the activity's fields. The constructor does all lookups under
 * one root view; unbind later sets each field back to null. The two are meant to be called once
 * each, in that order.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsafen.dznews.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Defaults the root to the window's decor view, which holds views only after the activity has
    // set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, when the id is missing or of another
    // class. So every one of these seven views must exist in the layout.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    target.tvQuickRegister = Utils.findRequiredViewAsType(source, R.id.tvQuickRegister, "field 'tvQuickRegister'", TextView.class);
    target.bnLoginBtn = Utils.findRequiredViewAsType(source, R.id.bnLoginBtn, "field 'bnLoginBtn'", Button.class);
    target.llThirdMain = Utils.findRequiredViewAsType(source, R.id.llThirdMain, "field 'llThirdMain'", LinearLayout.class);
    target.llThredLoginWrapper = Utils.findRequiredViewAsType(source, R.id.llThredLoginWrapper, "field 'llThredLoginWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A cleared binding has a null target, so repeated unbinding is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target reference was already cleared above; these assignments release the view
    // references the activity itself still holds.
    target.etAccount = null;
    target.etPassword = null;
    target.tvForgetPwd = null;
    target.tvQuickRegister = null;
    target.bnLoginBtn = null;
    target.llThirdMain = null;
    target.llThredLoginWrapper = null;
  }
}
