/*
 * Settings screen with entries for account, font size, sharing, cache cleanup, feedback, about,
 * and logout. Login state comes from the launching bundle. It changes on a `LoginEvent` and after
 * the presenter reports logout success. Each change goes through `updateUiByLogin`, which switches
 * the account label and the logout button. One `onClick` switch handles every row. The logout and
 * share dialogs are created on first use and reused. Share success is reported back through
 * `SettingPresenter.forwardNews`.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.app.util.share.BaseShareUtil;
import com.ixsafen.dznews.di.component.user.DaggerSettingComponent;
import com.ixsafen.dznews.di.module.user.SettingModule;
import com.ixsafen.dznews.event.LoginEvent;
import com.ixsafen.dznews.mvp.contract.user.SettingContract;
import com.ixsafen.dznews.mvp.presenter.user.SettingPresenter;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ShareDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 设置
 */
@Route(path = "/user/SettingActivity")
public class SettingActivity extends HBaseTitleActivity<SettingPresenter> implements View.OnClickListener,
        SettingContract.View, BaseShareUtil.IShareCallBack {

    /**
     * Decides whether the account row opens user info or phone login. It starts false unless the
     * bundle says otherwise.
     */
    private boolean hasLogin;

    /**
     * The cache row compares the label against this exact text. Clearing writes it back, so a
     * second tap reports nothing to clean.
     */
    public static final String EMPTY_CACHE_SIZE = "0.00K";

    @BindView(R.id.rlUserLoginOrInfo)
    RelativeLayout rlUserLoginOrInfo;
    @BindView(R.id.rlSetFontSize)
    RelativeLayout rlSetFontSize;
    @BindView(R.id.rlAppShare)
    RelativeLayout rlAppShare;
    @BindView(R.id.rlCleanCache)
    RelativeLayout rlCleanCache;
    @BindView(R.id.rlFeedBack)
    RelativeLayout rlFeedBack;
    @BindView(R.id.rlAboutUs)
    RelativeLayout rlAboutUs;
    @BindView(R.id.btnLoginOut)
    Button btnLoginOut;
    @BindView(R.id.cache_size)
    TextView tvCacheSize;

    @BindView(R.id.tvAccount)
    TextView tvAccount;

    /**
     * Created on first share and kept for later shares.
     */
    private ShareDialog mShareDialog;

    /**
     * Built once in `showOutLoginDialog` and shown again on later logout taps.
     */
    private ConfirmDialog outLoginDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // `SettingModule` receives this activity as its view, so `handleLoginOutSuccess` is called
        // on this screen.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // The cache label is read once at setup. It is not refreshed when the screen resumes.
        showCacheSize();
        // `hasLogin` has already been filled from the bundle by `initBundle`, so this reflects the
        // launch state.
        updateUiByLogin(hasLogin);

        rlUserLoginOrInfo.setOnClickListener(this);
        rlSetFontSize.setOnClickListener(this);
        rlAppShare.setOnClickListener(this);
        rlCleanCache.setOnClickListener(this);
        rlFeedBack.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        btnLoginOut.setOnClickListener(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // With a null bundle, `hasLogin` stays false and `false` is returned without consulting
        // the base class.
        boolean isInitData = false;
        if (bundle != null) {
            // Reads the "hasLogin" key, defaulting to false when the caller omits it.
            hasLogin = bundle.getBoolean("hasLogin", false);
            isInitData = super.initBundle(bundle);
        }
        return isInitData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlUserLoginOrInfo:// 用户登录或用户信息编辑
                if (hasLogin) {
                    PageSkip.startActivity(this, "/user/UserInfoActivity", null);
                } else {
                    PageSkip.startActivity(this, "/login/PhoneLoginActivity", null);
                }
                break;
            case R.id.rlSetFontSize:// 字体大小设置
                PageSkip.startActivity(this, "/user/FontSizeSettingActivity", null);
                break;
            case R.id.rlAppShare:// 分享当前应用
                doSoftwareShare();
                break;
            case R.id.rlCleanCache:// 清理缓存
                // This is a text comparison: any label other than "0.00K", even an equivalent like
                // "0K", takes the clearing branch.
                if (tvCacheSize.getText().toString().equals(EMPTY_CACHE_SIZE)) {
                    DZToastUtil.showShort("无需清理");
                } else {
                    DZToastUtil.showShort("清理成功");
                    // Only the image loader's disk cache is cleared. The label is then set to the
                    // empty value directly rather than measured again.
                    ImageLoader.clearDiskCache(this);
                    tvCacheSize.setText(EMPTY_CACHE_SIZE);
                }
                break;
            case R.id.rlFeedBack:// 意见反馈
                PageSkip.startActivity(this, "/user/FeedbackActivity", null);
                break;
            case R.id.rlAboutUs:// 关于我们
                // The about URL is fetched from the app init data on every tap.
                WapDetailActivity.openWapLink(this, DUtils.getAppInitData(this).getUrlAbout(), "关于我们", "", false, false, false);
                break;
            case R.id.btnLoginOut:// 退出登录
                showOutLoginDialog();
                break;
            default:

                break;
        }
    }

    private void showOutLoginDialog() {
        // On the first call, the dialog is built as non-cancelable, so only its two buttons close
        // it.
        if (outLoginDialog == null) {
            outLoginDialog = new ConfirmDialog(this);
            outLoginDialog.setCancelable(false);
            outLoginDialog.setDialogTxtColor(R.color.login_out_dialog_btn_color, R.color.login_out_dialog_btn_color, R.color.login_out_dialog_title_color, R.color.login_out_dialog_msg_color);
            outLoginDialog.setDigViewTxt("温馨提示", "您确定退出当前账号?", "退出", "取消");
            outLoginDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                @Override
                public void onSure() {
                    // The dialog is dismissed before the logout request, so it is gone whether or
                    // not the request succeeds.
                    outLoginDialog.dismiss();
                    loginOut();
                }

                @Override
                public void onCancel() {
                    outLoginDialog.dismiss();
                }
            });
        }
        // Guards against showing the same dialog twice on quick repeated taps.
        if (!outLoginDialog.isShowing()) {
            outLoginDialog.show();
        }
    }

    private void loginOut() {
        // The UI updates only when the presenter calls `handleLoginOutSuccess`, not here.
        mPresenter.loginOut();
    }


    private void showCacheSize() {
        String cacheSize = ImageLoader.getCacheSize(this);
        tvCacheSize.setText(cacheSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setTitle(R.string.setting_center);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(SettingActivity.this));
    }

    /**
     * 根据是否登陆更新ui
     *
     * @param isLogin 是否已经登陆
     */
    private void updateUiByLogin(boolean isLogin) {
        // Logged in shows the profile label and the logout button; logged out shows the login
        // label and removes the button from layout with `GONE`.
        if (isLogin) {
            tvAccount.setText("个人资料");
            btnLoginOut.setVisibility(View.VISIBLE);
        } else {
            tvAccount.setText("用户登录");
            btnLoginOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleLoginOutSuccess() {
        // Resets the flag, so the next tap on the account row leads to phone login.
        hasLogin = false;
        updateUiByLogin(hasLogin);
    }

    private void doSoftwareShare() {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }
        // Share data is reset on every show, so a reused dialog always carries the current index
        // URL from app init data.
        mShareDialog.initData(this, "分享客户端", "",
                DUtils.getAppInitData(this).getUrlIndex(), "");
        mShareDialog.show();
    }

    @Override
    public void shareSuccess(SHARE_MEDIA platform) {
        // A null platform skips reporting entirely.
        if (platform != null) {
            // The share platform is converted to the integer code the presenter expects.
            // `forwardNews` is then called with a fixed `0L` first argument.
            int plat = BaseShareUtil.changePlatform(platform);
            mPresenter.forwardNews(0L, plat);
        }
    }

    /**
     * `MAIN` mode runs the handler on the UI thread, so it can touch views directly; any
     * `LoginEvent` marks the user as logged in.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        hasLogin = true;
        updateUiByLogin(hasLogin);
    }

}
