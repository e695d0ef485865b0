/*
 * Lets the user set a new password. On submit it hides the keyboard, checks both fields, and sends
 * the password to `UserInfoPresenter.updatePwd`. The presenter answers through the
 * `UserInfoContract.View` callbacks. Of the update callbacks, only `handleUpdatePwdSucccess` acts,
 * and it closes the screen. `mPresenter` is injected in `setupActivityComponent` and must be set
 * before the submit button is tapped.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.widget.text.ValidateInputUtil;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

/**
 * The router finds this screen by this path, so callers must pass exactly this string.
 */
@Route(path = "/user/ModifyPwdActivity")
public class ModifyPwdActivity extends HBaseTitleActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etCheckPwd)
    EditText etCheckPwd;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // `UserInfoModule` gets this activity as its view, so presenter results come back to the
        // callbacks below.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden on every tap, even when validation then fails.
                DeviceUtils.hideSoftKeyboard(ModifyPwdActivity.this, etPwd);
                String pwd = etPwd.getText().toString();
                String checkPwd = etCheckPwd.getText().toString();

                // Bounds are inclusive: a 5-character password fails, 6 or 16 characters pass, and
                // 17 characters fail.
                if (pwd.length() < 6 || pwd.length() > 16 || !ValidateInputUtil.checkPwd(pwd)) {
                    DZToastUtil.showShort("密码长度必须是6~16位的数字或字母");
                    return;
                }
                // The confirm field gets the same rule first, so a short confirm value shows the
                // length message instead of the mismatch one.
                if (checkPwd.length() < 6 || checkPwd.length() > 16 || !ValidateInputUtil.checkPwd(checkPwd)) {
                    DZToastUtil.showShort("密码长度必须是6~16位的数字或字母");
                    return;
                }

                // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as
                // different.
                if (pwd.equals(checkPwd)) {
                    mPresenter.updatePwd(pwd);
                } else {
                    DZToastUtil.showShort("密码不一致");
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails the precondition check before it reaches the toast.
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * The back image finishes the activity, and the title uses white text on the app colour from
     * `DUtils`.
     */
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setTitle(R.string.modify_pwd_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(ModifyPwdActivity.this));
    }

    @Override
    public void handleUserInfo(DUser dUser) {

    }

    @Override
    public void handleUpdateUserHeadSuccess() {

    }

    @Override
    public void handleUpdateUserNameSuccess() {

    }

    @Override
    public void handleUpdateMobileSucccess() {

    }

    /**
     * Runs once the presenter reports that the new password was saved, and leaves the screen.
     */
    @Override
    public void handleUpdatePwdSucccess() {
        finish();
    }
}
