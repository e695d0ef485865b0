/*
 * Form for posting a titled question about the CarouselNews item passed in the launch bundle.
 * Tapping the title bar's publish button first asks the presenter for the user. handleUserData
 * then sends a failed lookup to phone login, or validates the trimmed title (5 to 30 characters)
 * and content (5 to 200) and starts the upload. Two flags guard the flow: isRightEnable stops
 * repeat taps while a request is out, and isEnable blocks every touch during the upload until
 * handleUploadData restores both. Back presses go through a confirmation dialog.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ConfirmDialog;

import java.util.List;

@Route(path = "/main/SubmitContactActivity")
public class SubmitContactActivity extends HBaseTitleActivity<UploadContentPresenter>
        implements UploadContentContract.View{

    @BindView(R.id.etContactTitle)
    EditText etTitle;

    @BindView(R.id.etContactContent)
    EditText etContent;

    @BindView(R.id.tvTitleNumTips)
    TextView tvTitleNumTips;

    @BindView(R.id.tvContentNumTips)
    TextView tvContentNumTips;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Created once in initWidget and reused by every onBackPressed call.
     */
    private ConfirmDialog dialog;

    /**
     * Item the question is attached to; when it is absent, a valid form is not uploaded.
     */
    private CarouselNews mCarouselNews;


    /**
     * False only while an upload is in flight; dispatchTouchEvent drops all touches during that
     * time.
     */
    boolean isEnable = true;

    /**
     * Guards the publish button: cleared on tap, set again when the user lookup returns, and
     * cleared again while an upload runs.
     */
    boolean isRightEnable = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which the publish button and handleUserData rely on.
        DaggerUploadContentComponent
                .builder()
                .appComponent(appComponent)
                .uploadContentModule(new UploadContentModule((UploadContentContract.View) this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_submit_contact;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mCarouselNews = bundle.getParcelable("CarouselNews");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        setTitleBar();

        dialog = new ConfirmDialog(this);

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the untrimmed length, so "  abcd  " reads 8/30, yet
                // handleUserData trims it to 4 and rejects it as under 5.
                int length = s.length();

                tvTitleNumTips.setText(length + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int length = s.length();

                // This watcher only displays the count against 200; it does not stop input beyond
                // that.
                tvContentNumTips.setText(length + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setTitleBar() {

        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        // Goes through onBackPressed, so the title bar's back button shows the same confirmation
        // as the system key.
        mTitleBar.setLeftBtnOnClickListen(v -> onBackPressed());
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        mTitleBar.setRightBtnOnlyText("发布");
        mTitleBar.setRightBtnTextColor(Color.WHITE);
        mTitleBar.setRightBtnOnClickListen(v -> {

            // Taps are ignored while a lookup or upload is pending, so repeated taps send one
            // request.
            if (isRightEnable) {
                isRightEnable = false;
                // The publish step continues in handleUserData once the presenter returns the user
                // result.
                mPresenter.getUserInfo();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // The listener is set again on every press. Confirming finishes this activity; cancelling
        // only dismisses the dialog.
        dialog.setDigViewTxt("是否取消提问", "", "确定", "取消");
        dialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                SubmitContactActivity.this.finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When isEnable is false, the super call is skipped and false is returned, so no view, the
        // title bar included, receives touches during an upload.
        return isEnable && super.dispatchTouchEvent(ev);
    }

    @Override
    public void handleUserData(DBaseResult<DUser> result) {

        // A failed lookup re-enables publishing and opens phone login without reading the form.
        if (!result.isSuccess()) {

            isRightEnable = true;
            PageSkip.startActivity(this, "/login/PhoneLoginActivity", null);
        }else {
            // Re-enabled before validation so that a rejected form can be submitted again.
            isRightEnable = true;

            String title = etTitle.getText().toString().trim();
            String content = etContent.getText().toString().trim();

            // Checks run in order and stop at the first failure. A 3-character title fails the
            // length rule even if the content is empty; only a passing title reaches the content
            // checks.
            if (TextUtils.isEmpty(title)) {
                DZToastUtil.showShort("请输入标题");
            } else if (title.length() < 5 || title.length() > 30) {
                DZToastUtil.showShort("标题长度为为5到30个字");
            } else if (TextUtils.isEmpty(content)) {
                DZToastUtil.showShort("请输入内容");
            } else if (content.length() < 5 || content.length() > 200) {
                DZToastUtil.showShort("内容长度为为5到200个字");
            } else {
                // Publishing stays disabled until handleUploadData resets it.
                isRightEnable = false;
                if (mCarouselNews != null) {
                    isEnable = false;
                    // Sends the carousel item's id with the trimmed text; the remaining arguments
                    // are two empty strings and null.
                    mPresenter.uploadContent(	mCarouselNews.getId(), title, content, "", "", null);
                    // The progress bar is shown alongside the touch block and hidden again in
                    // handleUploadData.
                    progressBar.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void handleIndexPageData(List<UploadContentItemData> data) {

    }

    @Override
    public void handleUploadContentData(UploadContentItemData data) {

    }

    @Override
    public void handleUploadData(DBaseResult result) {
        // Flags and progress are restored on every reply, success or not, so a failed upload
        // leaves the form usable.
        isEnable = true;
        isRightEnable = true;
        progressBar.setVisibility(View.GONE);
        // Only a non-null successful result passes 1 to setAddQuestionCount, toasts the server
        // message and closes the screen.
        if (result != null && result.isSuccess()) {
            DUtils.setAddQuestionCount(this,1);
            DZToastUtil.showShort(result.getMessage());
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        DZToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showNoData(String string) {

    }
}
