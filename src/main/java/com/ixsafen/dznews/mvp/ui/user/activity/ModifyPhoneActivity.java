/*
 * Changes the user's bound phone number: the user requests a code for the typed number, then
 * submits the number with that code. Dagger injects a UserInfoPresenter. getValidateCode calls
 * getPhoneVerifyCode and starts a countdown on handle. submitPhone calls updateMobile, and the
 * handleUpdateMobileSucccess callback closes the screen. The other UserInfoContract callbacks do
 * nothing here. count is shared with the Handler, which resets it to 60 when the countdown ends.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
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
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

@Route(path = "/user/ModifyPhoneActivity")
public class ModifyPhoneActivity extends HBaseTitleActivity<UserInfoPresenter> implements UserInfoContract.View,View.OnClickListener {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.mRequestCaptchaBtn)
    Button mRequestCaptchaBtn;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;


    /**
     * Seconds left on the resend countdown. The Handler decrements it and restores it to 60 when
     * the countdown ends.
     */
    private int count = 60;
    /**
     * Each tick re-posts itself one second later and decrements count. Starting at 60, the first
     * tick shows 59s and the sixtieth shows 0s. The next tick, about 61 seconds after the request,
     * re-enables the button and resets count.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (count > 0) {
                mRequestCaptchaBtn.setEnabled(false);
                handle.sendEmptyMessageDelayed(0, 1000);
                count--;
                mRequestCaptchaBtn.setText("发送验证码 " + count + "s");
            } else {
                mRequestCaptchaBtn.setEnabled(true);
                mRequestCaptchaBtn.setText("点击重新获取");
                count = 60;
            }
        }
    };


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Injects mPresenter, which submitPhone and getValidateCode call.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        setTitleBar();
        mRequestCaptchaBtn.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_phone;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Failures and results from the presenter appear only as a toast.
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
        // Drops any pending countdown tick, so the Handler does not touch this activity's button
        // after it is destroyed.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setTitleBar(){
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.modify_phone_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSubmit:
                submitPhone();
                break;

            case R.id.mRequestCaptchaBtn:
                getValidateCode();
                break;

            default:
                break;
        }
    }


    private void submitPhone(){
        DeviceUtils.hideSoftKeyboard(this, etCaptcha);
        String phone = etPhone.getText().toString();
        String captcha = etCaptcha.getText().toString();


        // Only the code is checked here; the phone text goes to the presenter exactly as typed.
        if (TextUtils.isEmpty(captcha)) {
            DZToastUtil.showShort("请输入验证码");
            return;
        }
        mPresenter.updateMobile(phone,captcha);
    }


    public void getValidateCode() {
        DeviceUtils.hideSoftKeyboard(this, etCaptcha);
        String phone = etPhone.getText().toString();

        // The number must have 3 to 11 characters and pass the mobile-number check. For example, a
        // 12-character entry fails here before any request is made.
        if (phone.length() < 3 || phone.length() > 11 || !ValidateInputUtil.checkMobile(phone)) {
            DZToastUtil.showShort("请输入正确的号码");
        } else {

            // The button is disabled right away and the first countdown tick is queued one second
            // out, so a second tap cannot start a parallel countdown.
            mRequestCaptchaBtn.setEnabled(false);
            handle.sendEmptyMessageDelayed(0, 1000);
            mPresenter.getPhoneVerifyCode(phone);
        }
    }


    @Override
    public void handleUpdateUserNameSuccess() {

    }

    @Override
    public void handleUpdateUserHeadSuccess() {

    }

    @Override
    public void handleUpdateMobileSucccess() {
        // Closes the screen only after the presenter reports a successful update.
        finish();
    }

    @Override
    public void handleUpdatePwdSucccess() {

    }

    @Override
    public void handleUserInfo(DUser user) {

    }
}
