/*
 * Registration screen that checks the phone, password, nickname, captcha and agreement checkbox
 * locally, then hands the values to the injected presenter. The presenter reports back through
 * showMessage and handleRegisterSuccess. The send-code button requests a verification code from
 * the presenter and also starts a Handler-driven countdown that keeps the button disabled and
 * relabels it once a second. The count field is shared by doSendCode, the Handler and its reset.
 * onDestroy removes pending ticks so the countdown stops with the screen.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import com.ixsafen.dznews.di.component.login.DaggerRegisterComponent;
import com.ixsafen.dznews.di.module.login.RegisterModule;
import com.ixsafen.dznews.mvp.contract.login.RegisterContract;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.presenter.login.RegisterPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

/**
 * 注册
 */
@Route(path = "/login/RegisterActivity")
public class RegisterActivity extends HBaseTitleActivity<RegisterPresenter>
        implements View.OnClickListener, RegisterContract.View {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tvReadAgree)
    TextView tvReadAgree;

    /**
     * Seconds left in the send-code countdown. The Handler decrements it on each tick and puts it
     * back to 60 once it reaches zero.
     */
    private int count = 60;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity into RegisterModule as the contract view, so the injected presenter
        // reports back to this screen.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // View.setBackground exists only from API 16, so older devices keep the buttons' layout
        // backgrounds.
        if (Build.VERSION.SDK_INT >= 16) {
            btnRegister.setBackground(AppColorUtils.newSelectorByGradient(this, DUtils.getAppColor(RegisterActivity.this), 5));
            btnSendCode.setBackground(AppColorUtils.newSelectorByGradient(this, DUtils.getAppColor(RegisterActivity.this), 3));
        }
        tvReadAgree.setTextColor(DUtils.getAppColor(RegisterActivity.this));
        btnSendCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        tvReadAgree.setOnClickListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSendCode: {
                doSendCode();
            }
            break;
            case R.id.btnRegister: {
                doRegister();
            }
            break;
            case R.id.tvReadAgree: {
                AppInitData mAppInitData = DUtils.getAppInitData(RegisterActivity.this);
                // Without init data or a protocol URL, the tap does nothing.
                if (null != mAppInitData && !TextUtils.isEmpty(mAppInitData.getUrlRegProtocol())) {
                    String mRegProtocolUrl = mAppInitData.getUrlRegProtocol();
                    WapDetailActivity.openWapLink(this, mRegProtocolUrl, "用户协议", "", false, false, false);
                }

            }
            break;
        }

    }


    /**
     * Loading, launch and finish requests from the presenter have no effect on this screen.
     */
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks (what 0) so the Handler does not touch the button after the
        // activity is gone.
        handle.removeMessages(0);
    }


    /**
     * Each tick reposts itself one second later while count is positive. Starting from 60, the
     * first tick shows 59s and the sixtieth shows 0s. The next tick finds 0, re-enables the
     * button, restores its text and resets count to 60. The Handler is created with the activity,
     * so its ticks run on the main thread and may touch views.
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


    private void doSendCode() {
        DeviceUtils.hideSoftKeyboard(this, etCaptcha);
        String phone = etPhone.getText().toString();

        // Only 11-digit strings can pass, because checkMobile demands a three-digit prefix plus
        // eight digits. Unlike doRegister, the text is not trimmed here, so surrounding spaces
        // fail the check.
        if (phone.length() >= 3 && phone.length() <= 11 && checkMobile(phone)) {
            // The button is disabled and the countdown started before the presenter call, so the
            // countdown runs whether or not the code request succeeds.
            btnSendCode.setEnabled(false);
            handle.sendEmptyMessageDelayed(0, 1000);
            mPresenter.getRegisterVerifyCode(phone);
        } else {
            DZToastUtil.showShort("请输入正确的号码");
        }
    }

    private void doRegister() {
        DeviceUtils.hideSoftKeyboard(this, etCaptcha);
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String nickname = etNickName.getText().toString().trim();
        String captcha = etCaptcha.getText().toString().trim();

        // Checks run in a fixed order: phone, password, nickname, captcha, then agreement. The
        // first failure shows one toast and returns. For example, a valid phone and password with
        // a 12-character nickname never reaches the captcha check or the presenter.
        if (phone.length() >= 3 && phone.length() <= 11 && checkMobile(phone)) {
            // The trimmed password must be 6 to 16 characters long and also pass
            // ValidateInputUtil.checkPwd.
            if (pwd.length() >= 6 && pwd.length() <= 16 && ValidateInputUtil.checkPwd(pwd)) {
                if (TextUtils.isEmpty(nickname)) {
                    DZToastUtil.showShort("请输入昵称");
                    return;
                } else if (nickname.length() > 11) {
                    DZToastUtil.showShort("昵称请输入1-11个字符");
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    DZToastUtil.showShort("请输入验证码");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    DZToastUtil.showShort("请阅读用户协议并打钩");
                    return;
                }
                mPresenter.register(nickname, phone, pwd, captcha);
            } else {
                DZToastUtil.showShort(R.string.tips_error_pwd);
            }
        } else {
            DZToastUtil.showShort("请输入正确的号码");
        }
    }

    /**
     * 验证手机格式
     */
    private boolean checkMobile(String mobile) {
        // Requires a three-digit prefix followed by exactly eight digits, e.g. 13812345678 matches
        // as 138 plus eight digits. In the 15x and 17x ranges the third digit may be anything but
        // 4. Prefixes 13, 14, 16, 18 and 19 accept any third digit.
        String telRegex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(16[0-9])|(18[0-9])|(17[0-35-9])|(19[0-9]))\\d{8}$";
        return mobile.matches(telRegex);
    }

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.register);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(RegisterActivity.this));
    }

    @Override
    public void handleRegisterSuccess() {
        // Closes the screen once the presenter reports a successful registration.
        PageSkip.finishActivity(RegisterActivity.this);
    }
}
