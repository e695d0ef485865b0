/*
 * Lets the user change their nickname. On submit it hides the keyboard, rejects blank or overlong
 * input, and sends the text to `UserInfoPresenter.updateUserName`. Results come back through the
 * `UserInfoContract.View` callbacks. Of the update callbacks, only `handleUpdateUserNameSuccess`
 * acts, and it finishes the screen. `showMessage` turns presenter messages into toasts.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.user.DaggerUserInfoComponent;
import com.ixsafen.dznews.di.module.user.UserInfoModule;
import com.ixsafen.dznews.mvp.contract.user.UserInfoContract;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.UserInfoPresenter;

/**
 * The router opens this screen by this exact path.
 */
@Route(path = "/user/ModifyUserNameActivity")
public class ModifyUserNameActivity extends HBaseTitleActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passing this activity into `UserInfoModule` ties presenter callbacks to this screen
        // before `mPresenter` is used on submit.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_nick;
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
                DeviceUtils.hideSoftKeyboard(ModifyUserNameActivity.this, etNickName);
                String nickName = etNickName.getText().toString();
                // Blankness is tested on the trimmed text, so input made only of spaces is
                // rejected as empty.
                if (TextUtils.isEmpty(nickName.trim())) {
                    DZToastUtil.showShort("请输入昵称");
                    return;
                }
                // The length limit uses the untrimmed text: "  abcdefghij" (2 spaces + 10 letters
                // = 12) is rejected, and 11 characters pass.
                if (nickName.length() > 11) {
                    DZToastUtil.showShort("昵称请输入1-11个字符");
                    return;
                }

                // The untrimmed value is sent, so leading or trailing spaces reach the presenter.
                mPresenter.updateUserName(nickName);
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
        // A null message fails the precondition check before the toast is shown.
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
     * Same title bar setup as the other user screens: the back image closes this screen, and the
     * title uses white text on the app colour.
     */
    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setTitle(R.string.modify_nick_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(ModifyUserNameActivity.this));
    }

    @Override
    public void handleUserInfo(DUser dUser) {

    }

    @Override
    public void handleUpdateUserHeadSuccess() {

    }

    /**
     * The only update callback that does anything here, closing the screen after the nickname is
     * saved.
     */
    @Override
    public void handleUpdateUserNameSuccess() {
        finish();
    }

    @Override
    public void handleUpdateMobileSucccess() {

    }

    @Override
    public void handleUpdatePwdSucccess() {

    }
}
