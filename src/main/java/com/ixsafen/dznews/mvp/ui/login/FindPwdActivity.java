/*
 * Password-recovery screen: the user enters a phone number, asks for a verification code, then
 * submits a new password together with that code. Clicks on the two buttons go through onClick to
 * getVerifyCode or resetPwd. Each checks the input locally and only then hands it to the injected
 * FindPwdPresenter. The presenter answers through showMessage and handResetPwdSuccess, and the
 * second of these closes the screen. The send-code button runs a Handler countdown that shares the
 * count field with getVerifyCode, and setupActivityComponent must have injected mPresenter before
 * either button is clicked.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.login.DaggerFindPwdComponent;
import com.ixsafen.dznews.di.module.login.FindPwdModule;
import com.ixsafen.dznews.mvp.contract.login.FindPwdContract;
import com.ixsafen.dznews.mvp.presenter.login.FindPwdPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

/**
 * ================================================
 * 忘记密码（找回密码）
 *
 */
@Route(path = "/login/FindPwdActivity")
public class FindPwdActivity extends HBaseTitleActivity<FindPwdPresenter> implements View.OnClickListener, FindPwdContract.View {

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    /**
     * Seconds left on the send-code countdown. handle lowers it once per tick and sets it back to
     * 60 when it reaches zero.
     */
    private int count = 60;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module that wraps this
        // activity as the contract view, then injects mPresenter. getVerifyCode and resetPwd call
        // mPresenter without a null check.
        DaggerFindPwdComponent
                .builder()
                .appComponent(appComponent)
                .findPwdModule(new FindPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices keep the
        // layout's own button backgrounds. Both selectors are tinted with the app color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnSubmit.setBackground(AppColorUtils.newSelectorByGradient(this,DUtils.getAppColor(this),5));
            btnSendCode.setBackground(AppColorUtils.newSelectorByGradient(this,DUtils.getAppColor(this),3));
        }
        btnSendCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSendCode:
                getVerifyCode();
                break;
            case R.id.btnSubmit:
                resetPwd();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    //标题栏设置
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("忘记密码");
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    @Override
    public void handResetPwdSuccess() {
        // The presenter calls this once the reset succeeds, and the screen closes through
        // PageSkip.
        PageSkip.finishActivity(FindPwdActivity.this);
    }

    /**
     * Countdown tick: each message schedules the next one a second later until count reaches zero.
     * Trace: the first tick after the click turns 60 into 59 and shows 59s. The tick that turns 1
     * into 0 shows 0s and still schedules one more. That last one takes the else branch, enables
     * the button again and sets count back to 60, so the button stays disabled for about 61
     * seconds.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (count > 0) {
                btnSendCode.setEnabled(false);
                handle.sendEmptyMessageDelayed(0, 1000);
                count--;
                btnSendCode.setText("发送验证码 " + count + "s");
            } else {
                btnSendCode.setEnabled(true);
                btnSendCode.setText("点击重新获取");
                count = 60;
            }
        }
    };

    public void getVerifyCode() {
        DeviceUtils.hideSoftKeyboard(this, etPhone);
        String phone = etPhone.getText().toString();

        // Accepts 3 to 11 characters that also pass checkMobile. The countdown and the disabled
        // button start before the presenter request, so they run whether or not the request
        // succeeds.
        if (phone.length()>=3 && phone.length() <= 11 && ValidateInputUtil.checkMobile(phone)) {
            handle.sendEmptyMessageDelayed(0, 1000);
            btnSendCode.setEnabled(false);
            mPresenter.getVerifyCode(phone);
        } else {
            DZToastUtil.showShort("请输入正确的号码");
        }
    }

    private void resetPwd() {
        DeviceUtils.hideSoftKeyboard(this, etPhone);
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        String code = etCaptcha.getText().toString();
        // Checks the phone first, then the password (6 to 16 characters that pass checkPwd), then
        // a non-empty code. Only the first failure's toast is shown, and the presenter is called
        // only when all three checks pass.
        if (phone.length() >= 3 && phone.length() <= 11 && ValidateInputUtil.checkMobile(phone)) {
            if (pwd.length() < 6 || pwd.length() > 16 || !ValidateInputUtil.checkPwd(pwd)) {
                DZToastUtil.showShort("请输入符合要求的密码");
            } else if (TextUtils.isEmpty(code)) {
                DZToastUtil.showShort("请输入验证码");
            } else {
                mPresenter.resetPwd(phone,pwd,code);
            }
        } else {
            DZToastUtil.showShort("请输入正确的号码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so handle does not touch btnSendCode after the activity
        // is destroyed.
        handle.removeMessages(0);
    }
}
