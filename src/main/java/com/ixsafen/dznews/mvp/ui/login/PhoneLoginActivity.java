/*
 * Login screen with account-and-password login, optional third-party login through the Umeng SDK,
 * and links to the recovery and registration screens. Password login goes from onLogin to the
 * presenter's login with type 0 and an empty openId. Third-party login goes from an icon click
 * through ThirdClick and doOauthVerify to Umeng's callback. That callback stores thireAccount,
 * type and openId and asks the presenter to register, and handleRegisterSuccess then logs in with
 * the stored values. Both paths end in handleLoginSuccess, which posts a LoginEvent carrying
 * isFromH5 and closes the screen.
 */
package com.ixsafen.dznews.mvp.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.widget.text.ValidateInputUtil;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.UmengOauthUtil;
import com.ixsafen.dznews.di.component.login.DaggerPhoneLoginComponent;
import com.ixsafen.dznews.di.module.login.PhoneLoginModule;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.contract.login.PhoneLoginContract;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfig;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.LoginData;
import com.ixsafen.dznews.mvp.presenter.login.PhoneLoginPresenter;
import com.ixsafen.dznews.mvp.tools.AppColorUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 登录界面
 */
@Route(path = "/login/PhoneLoginActivity")
public class PhoneLoginActivity extends HBaseTitleActivity<PhoneLoginPresenter> implements View.OnClickListener, PhoneLoginContract.View {

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tvQuickRegister)
    TextView tvQuickRegister;
    @BindView(R.id.bnLoginBtn)
    Button bnLoginBtn;
    @BindView(R.id.llThirdMain)
    LinearLayout llThirdMain;
    @BindView(R.id.llThredLoginWrapper)
    LinearLayout llThredLoginWrapper;
    /**
     * 是否从H5跳转过来的
     */
    private boolean isFromH5 = false;
    /**
     * Login type sent to the presenter: 0 for password login, and 1, 2 or 4 for WEIXIN, QQ or SINA
     * once the doOauthVerify callback sets it. The callback also fills openId and thireAccount,
     * and handleRegisterSuccess reads all three back.
     */
    private int type = 0;
    private String openId = "";
    private String thireAccount;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhoneLoginComponent.builder()
                .appComponent(appComponent)
                .phoneLoginModule(new PhoneLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // isFromH5 stays false if the bundle is missing or does not hold the key.
        if (null != bundle) {
            isFromH5 = bundle.getBoolean("KEY_TO_LOGIN_FROM_H5", false);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        bnLoginBtn.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bnLoginBtn.setBackground(AppColorUtils.newSelectorByGradient(this,DUtils.getAppColor(this),5));
        }
        tvQuickRegister.setOnClickListener(this);
        tvQuickRegister.setTextColor(DUtils.getAppColor(this));
        tvForgetPwd.setOnClickListener(this);
        tvForgetPwd.setTextColor(DUtils.getAppColor(this));
        setTitleBar();
        setThridLoginVisiable();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_phone_login;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bnLoginBtn:
                onLogin();
                break;
            case R.id.tvForgetPwd:
                PageSkip.startActivity(PhoneLoginActivity.this, "/login/FindPwdActivity",null);
                break;
            case R.id.tvQuickRegister:
                PageSkip.startActivity(PhoneLoginActivity.this, "/login/RegisterActivity",null);
                break;
        }
    }

    /**
     * Passes every activity result on to UMShareAPI so the Umeng SDK receives the outcome of the
     * platform's authorization screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(PhoneLoginActivity.this).onActivityResult(requestCode, resultCode, data);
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /** 标题栏设置 */
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(R.string.login);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    /** 设置第三方登录是否显示 */
    private void setThridLoginVisiable() {
        // Hides the third-party section first and shows it only when the login config holds at
        // least one entry. A null config, a null list or an empty list leaves it hidden.
        llThirdMain.setVisibility(View.GONE);
        LoginConfigData mLoginConfigData = DUtils.getLoginConfigData();
        if (mLoginConfigData == null || mLoginConfigData.getData() == null || mLoginConfigData.getData().size() <= 0) {
            return;
        }
        llThirdMain.setVisibility(View.VISIBLE);
        List<LoginConfig> mLoginConfigs = mLoginConfigData.getData();
        // One item view is inflated for each config entry. Types 2, 1 and 4 get the QQ, WEIXIN and
        // SINA icons with click handlers, while any other type still adds an item with no image
        // and no listener.
        for (LoginConfig mLoginConfig : mLoginConfigs) {
            View childView = LayoutInflater.from(this).inflate(R.layout.login_third_item_layout, null);
            ImageView ivThirdIcon = (ImageView) childView.findViewById(R.id.ivThirdIcon);
            if (mLoginConfig.getLoginType() == 2) {
                ivThirdIcon.setImageResource(R.mipmap.third_login_qq);
                ivThirdIcon.setOnClickListener(new ThirdClick(SHARE_MEDIA.QQ));
            } else if (mLoginConfig.getLoginType() == 1) {
                ivThirdIcon.setImageResource(R.mipmap.third_login_weixin);
                ivThirdIcon.setOnClickListener(new ThirdClick(SHARE_MEDIA.WEIXIN));
            } else if (mLoginConfig.getLoginType() == 4) {
                ivThirdIcon.setImageResource(R.mipmap.third_login_sina);
                ivThirdIcon.setOnClickListener(new ThirdClick(SHARE_MEDIA.SINA));
            }
            llThredLoginWrapper.addView(childView);
        }
    }

    /**
     * Click handler bound to one platform. Each click starts doOauthVerify for that platform.
     */
    class ThirdClick implements View.OnClickListener {

        private SHARE_MEDIA shareMedia = SHARE_MEDIA.QQ;

        public ThirdClick(SHARE_MEDIA shareMedia) {
            this.shareMedia = shareMedia;
        }

        @Override
        public void onClick(View view) {
            if (shareMedia == SHARE_MEDIA.QQ) {
            } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            } else if (shareMedia == SHARE_MEDIA.SINA) {
            }
            doOauthVerify(shareMedia);
        }
    }

    /**
     * 第三方登录拉去信息
     */
    public void doOauthVerify(final SHARE_MEDIA platform) {
        UmengOauthUtil umengOauthUtil = new UmengOauthUtil(this);
        umengOauthUtil.setOnCompleteListener(new UmengOauthUtil.OnOauthCompleteListener() {
            @Override
            public void onComplete(String publickey, String nickname, String headimage, int userstatus) {
                // Maps the platform back to the type codes used in setThridLoginVisiable (SINA 4,
                // QQ 2, WEIXIN 1). The nickname and openId are kept so handleRegisterSuccess can
                // log in with them after registration.
                thireAccount = nickname;
                if (platform == SHARE_MEDIA.SINA) {
                    type = 4;
                } else if (platform == SHARE_MEDIA.QQ) {
                    type = 2;
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    type = 1;
                }
                openId = publickey;
                // Registration is skipped if no presenter has been injected, but the fields above
                // are still updated.
                if (mPresenter != null) {
                    mPresenter.register(nickname, type, openId);
                }
            }
        });
        umengOauthUtil.getInfo(UMShareAPI.get(PhoneLoginActivity.this), platform);
    }

    public void onLogin() {
        DeviceUtils.hideSoftKeyboard(this, etAccount);
        String phone = etAccount.getText().toString();
        String pwd = etPassword.getText().toString();

        // The account passes if it is either a mobile number or an email. Both failure branches
        // show the same toast, which does not say which field was wrong.
        if (!ValidateInputUtil.checkMobile(phone) && !ValidateInputUtil.checkEmail(phone)) {
            Toast.makeText(this, "账号或密码不正确", Toast.LENGTH_SHORT).show();
        } else if (pwd.length() < 6 || pwd.length() > 16 || !ValidateInputUtil.checkPwd(pwd)) {
            Toast.makeText(this, "账号或密码不正确", Toast.LENGTH_SHORT).show();
        } else {
            mPresenter.login(phone, pwd, 0, "");
        }
    }

    @Override
    public void handleLoginSuccess(LoginData loginData) {
        // A null result does nothing and the screen stays open. Otherwise the event tells
        // listeners whether the login came from H5, and then the screen closes.
        if (loginData != null) {
            EventBus.getDefault().post(new LoginEvent(isFromH5));
            PageSkip.finishActivity(PhoneLoginActivity.this);
        }
    }

    @Override
    public void handleUserInfo(DUser dUser) {

    }

    @Override
    public void handleRegisterSuccess() {
        // Third-party login after registration: uses the nickname as the account, an empty
        // password, and the type and openId stored by the latest doOauthVerify callback.
        mPresenter.login(thireAccount, "", type, openId);
    }
}
