/*
 * Collects a feedback text and sends it once the user is known to be logged in. The title bar's
 * send button asks the presenter for the user info. handleUserInfo then either opens the phone
 * login page when no user comes back, or calls submit, which checks for non-blank text and a
 * network connection before passing the trimmed text to the presenter. The presenter's reply
 * arrives in handleFeedBackData, which shows its message and closes the page. A label shows the
 * device model, Android release and app version name.
 */
package com.ixsafen.dznews.mvp.ui.user.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.user.DaggerFeedbackComponent;
import com.ixsafen.dznews.di.module.user.FeedbackModule;
import com.ixsafen.dznews.mvp.contract.user.FeedbackContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.user.FeedbackPresenter;

/**
 * @Description 意见反馈
 */
@Route(path = "/user/FeedbackActivity")
public class FeedbackActivity extends HBaseTitleActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.etSuggess)
    EditText etSuggess;
    @BindView(R.id.tvPhoneInfo)
    TextView tvPhoneInfo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerFeedbackComponent.builder().appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setTitleBar();
        // Builds a line like "<device>:MODEL <system>:RELEASE <version>:versionName", with each
        // label coming from string resources.
        tvPhoneInfo.setText(getString(R.string.device) + ":" + Build.MODEL + " " + getString(R.string.system) + ":" +
                Build.VERSION.RELEASE + " " + getString(R.string.version) + ":" + DeviceUtils.getVersionName(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void showMessage(String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    /**
     * The text is trimmed before the check, so text made only of spaces or line breaks counts as
     * empty and shows a prompt toast.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(etSuggess.getText().toString().trim())) {
            DZToastUtil.showShort(R.string.please_input_feedback_content);
            return false;
        }

        return true;
    }

    /**
     * 提交反馈
     */
    public void submit() {
        // Input is checked before connectivity, so an empty entry is reported even when the device
        // is offline.
        if (checkInput()) {
            if (DeviceUtils.hasInternet(this)) {
                mPresenter.userFeedBack(etSuggess.getText().toString().trim());
            } else {
                DZToastUtil.showShort(R.string.net_error);
            }
        }
    }

    private void setTitleBar() {

        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        // The send label is a literal rather than a string resource.
        mTitleBar.setRightBtnOnlyText("发送");
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setRightBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pressing send does not submit directly; it first asks for the current user so
                // that handleUserInfo can route to login or to submit.
                mPresenter.getUserInfo();
            }
        });

        mTitleBar.setTitle(R.string.my_feedback);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));

    }

    @Override
    public void handleFeedBackData(DBaseResult result) {
        // The server's message is shown before finish(), and the activity closes after any reply
        // passed here, whatever the result carries.
        showMessage(result.getMessage());
        finish();
    }

    @Override
    public void handleUserInfo(DUser data) {

        if (data == null) {
            // The feedback text is not sent on this path, and nothing here resends it after login,
            // so another press of send is needed.
            PageSkip.startActivity(this, "/login/PhoneLoginActivity", null);
        } else {
            submit();
        }


    }


}
