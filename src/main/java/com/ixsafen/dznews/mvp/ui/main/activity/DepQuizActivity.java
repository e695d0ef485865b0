/*
 * Walks the user through a four-step question form. Three steps are fragments in one container,
 * shown one at a time; the verify step is a view added on first use. The Next button only asks the
 * current fragment for its data, and the set…Content methods store it and call showStep to
 * advance. Back steps down one level. Once the captcha checks out, the first picture is uploaded,
 * and the question is then saved through the presenter with the picture path. Presenter results
 * come back through the DepQuizContract.View methods, which forward lists to the fragments.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.OssFileUpload;
import com.ixsafen.dznews.di.component.main.DaggerDepQuizComponent;
import com.ixsafen.dznews.di.module.main.DepQuizModule;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.presenter.main.DepQuizPresenter;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizChooseFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizCommitFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizInputFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.QuizVerifyView;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a department a question in four steps: choose the department, write the question with a
 * picture, give the field, type and real name, then verify the mobile number. The verified
 * question is sent with the picture uploaded first.
 */
@Route(path = "/main/DepQuizActivity")
public class DepQuizActivity extends HBaseTitleActivity<DepQuizPresenter> implements DepQuizContract.View {

    /**
     * Steps are indices in order, and back navigation relies on that by subtracting one.
     * STEP_VERIFY also sizes mStepReady, so only the three fragment steps have a readiness slot.
     */
    private static final int STEP_CHOOSE = 0;
    private static final int STEP_INPUT = 1;
    private static final int STEP_COMMIT = 2;
    private static final int STEP_VERIFY = 3;
    private static final String COUNTRY_CODE = "86";

    private Button btnNext;
    private FrameLayout flVerifyContainer;
    private QuizChooseFragment mChooseFragment;
    private QuizInputFragment mInputFragment;
    private QuizCommitFragment mCommitFragment;
    private QuizVerifyView mQuizVerifyView;
    private int mStep = STEP_CHOOSE;
    /**
     * Remembers whether each fragment step's Next button was enabled, so returning to a step
     * restores its state. Valid indices are 0 to 2, which is why every write checks mStep <
     * STEP_VERIFY.
     */
    private boolean[] mStepReady = new boolean[STEP_VERIFY];

    private long mDepId;
    private String mTitle;
    private String mContent;
    private ArrayList<String> mImages = new ArrayList<>();
    private long mFieldId;
    private String mTypeId;
    private String mName;
    private String mPhone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDepQuizComponent
                .builder()
                .appComponent(appComponent)
                .depQuizModule(new DepQuizModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ui_activity_dep_quiz;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(v -> onBackPressed());
        mTitleBar.setTitle(R.string.ui_dep_quiz_title);
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
        btnNext = (Button) findViewById(R.id.ui_dep_quiz_next);
        flVerifyContainer = (FrameLayout) findViewById(R.id.ui_dep_quiz_verify_container);
        btnNext.setOnClickListener(v -> onNextClick());
        setButtonBackgroundNonClick();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mChooseFragment = (QuizChooseFragment) findOrAdd(QuizChooseFragment.class);
        mInputFragment = (QuizInputFragment) findOrAdd(QuizInputFragment.class);
        mCommitFragment = (QuizCommitFragment) findOrAdd(QuizCommitFragment.class);
        showStep(STEP_CHOOSE);
    }

    /**
     * Reuses a fragment already registered under the class name, as happens when the fragment
     * manager restores state, instead of adding a duplicate. Otherwise it builds one through the
     * public no-argument constructor, and any failure there becomes an IllegalStateException.
     */
    private Fragment findOrAdd(Class<? extends Fragment> clazz) {
        Fragment fragment = findFragment(clazz.getName());
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            addFragment(R.id.ui_dep_quiz_container, fragment, clazz.getName());
        }
        return fragment;
    }

    /**
     * A single transaction shows at most one fragment. At STEP_VERIFY all three are hidden and the
     * verify container is shown instead. The verify view is created only once and stays added when
     * the user goes back; it is just hidden with its container.
     */
    private void showStep(int step) {
        mStep = step;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        show(transaction, mChooseFragment, step == STEP_CHOOSE);
        show(transaction, mInputFragment, step == STEP_INPUT);
        show(transaction, mCommitFragment, step == STEP_COMMIT);
        transaction.commit();
        if (step == STEP_VERIFY) {
            if (mQuizVerifyView == null) {
                mQuizVerifyView = new QuizVerifyView(this, this);
                flVerifyContainer.addView(mQuizVerifyView);
            }
            flVerifyContainer.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        } else {
            flVerifyContainer.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            // Re-entering a step through Back takes the remembered readiness instead of resetting
            // the button. For example, going from commit back to choose re-enables Next if a
            // department had been chosen.
            if (mStepReady[step]) {
                setButtonBackgroundNormal();
            } else {
                setButtonBackgroundNonClick();
            }
        }
    }

    private static void show(FragmentTransaction transaction, Fragment fragment, boolean visible) {
        if (visible) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
    }

    /**
     * Nothing here changes mStep. Moving on happens only when setChooseContent, setInputContent or
     * setCommitContent accepts the data, so a rejected step leaves the user where they are.
     */
    private void onNextClick() {
        switch (mStep) {
            case STEP_CHOOSE:
                mChooseFragment.getChooseContent();
                break;
            case STEP_INPUT:
                mInputFragment.checkInputData();
                mInputFragment.getInputContent();
                break;
            case STEP_COMMIT:
                mCommitFragment.checkCommitData();
                mCommitFragment.getCommitContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // From verify this returns to commit; only at the first step does the activity close.
        if (mStep > STEP_CHOOSE) {
            showStep(mStep - 1);
        } else {
            super.onBackPressed();
        }
    }

    // ---- called by the step fragments and the verify view ----

    public void getDepModilarList() {
        mPresenter.getDepModilarList();
    }

    /**
     * The next button of the current step becomes usable.
     */
    public void setButtonBackgroundNormal() {
        // At the verify step no slot is recorded; only the button itself changes.
        if (mStep < STEP_VERIFY) {
            mStepReady[mStep] = true;
        }
        btnNext.setEnabled(true);
        btnNext.setBackgroundColor(DUtils.getAppColor(this));
    }

    /**
     * The next button of the current step is shown greyed out and does nothing.
     */
    public void setButtonBackgroundNonClick() {
        if (mStep < STEP_VERIFY) {
            mStepReady[mStep] = false;
        }
        btnNext.setEnabled(false);
        btnNext.setBackgroundColor(getResources().getColor(R.color.button_unfocus));
    }

    /**
     * Another department was chosen, so its field and type must be chosen again.
     */
    public void setCommitItem() {
        // Clears the stored readiness of the commit step, so reaching it again starts with a
        // disabled Next until a new field and type are picked.
        mStepReady[STEP_COMMIT] = false;
        mCommitFragment.setCommitItem();
    }

    public void setChooseContent(long depId) {
        // A department id of 0 means none is selected; the user is told to choose one and stays on
        // this step.
        if (depId == 0) {
            DZToastUtil.showShort(R.string.ui_dep_quiz_choose);
            return;
        }
        // Fields and types are fetched again only when the department really changes. Going back
        // and keeping the same one leaves the loaded lists alone. mDepId starts at 0, so the first
        // valid choice always triggers the fetch.
        if (depId != mDepId) {
            mDepId = depId;
            mPresenter.getDepModelsById(depId);
            mPresenter.getModelsByDatatype(String.valueOf(depId));
        }
        showStep(STEP_INPUT);
        mInputFragment.changeNextButtonRes();
    }

    public void setInputContent(String title, String content, ArrayList<String> images) {
        String trimmedTitle = title == null ? "" : title.trim();
        String trimmedContent = content == null ? "" : content.trim();
        // the input fragment has already told the user what is missing
        if (trimmedTitle.isEmpty() || trimmedTitle.length() > 30 || trimmedContent.isEmpty()
                || trimmedContent.length() > 200 || images == null || images.isEmpty()) {
            return;
        }
        mTitle = trimmedTitle;
        mContent = trimmedContent;
        // Keeps a private copy, so later changes to the caller's list do not alter what gets
        // uploaded.
        mImages = new ArrayList<>(images);
        showStep(STEP_COMMIT);
        mCommitFragment.changeNextButtonRes();
    }

    public void setCommitContent(long fieldId, String typeId, String name) {
        // The name is the only value checked here; fieldId and typeId are stored as given.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mFieldId = fieldId;
        mTypeId = typeId;
        mName = name;
        showStep(STEP_VERIFY);
    }

    public void getCaptcha(String phone) {
        mPresenter.getCaptcha(COUNTRY_CODE, phone);
    }

    public void checkCaptcha(String phone, String captcha) {
        mPresenter.checkCaptcha(phone, captcha);
    }

    public void setUserPhone(String phone) {
        // mPhone is what saveDepUpload sends, and it is set only through this method; null becomes
        // an empty string.
        mPhone = phone == null ? "" : phone.trim();
    }

    // ---- DepQuizContract.View ----

    @Override
    public void handleDepModilarList(List<DepModilarData> list) {
        mChooseFragment.handleDepModilarList(list);
    }

    @Override
    public void handleDepModelsById(List<SubDepData> list) {
        mCommitFragment.handleDepModelsById(list);
    }

    @Override
    public void handleModelsByDatatype(List<DepQuizTypeData> list) {
        mCommitFragment.handleModelsByDatatype(list);
    }

    @Override
    public void handleCaptchaResult(String result) {
        DZToastUtil.showShort(R.string.ui_dep_quiz_captcha_sent);
    }

    @Override
    public void handlerCheckCaptchaResult(DBaseResult result) {
        // On success the verify view is asked for the phone before the upload starts. The verify
        // view stays disabled until the upload or the save reports back. On failure it is
        // re-enabled at once so the user can retry.
        if (result != null && result.isSuccess()) {
            mQuizVerifyView.getPhone();
            uploadPictureAndSave();
        } else {
            showFailure(result, R.string.ui_dep_quiz_verify_failed);
            mQuizVerifyView.enableView();
        }
    }

    @Override
    public void handlerSaveDepUpload(DBaseResult result) {
        // Re-enabled in both outcomes. On success the activity finishes anyway.
        mQuizVerifyView.enableView();
        if (result != null && result.isSuccess()) {
            // The question count is bumped only after the server accepts the question.
            DUtils.setAddQuestionCount(this, 1);
            DZToastUtil.showShort(result.getMessage());
            finish();
        } else {
            showFailure(result, R.string.ui_dep_quiz_submit_failed);
        }
    }

    private void showFailure(DBaseResult result, int defaultMessage) {
        // A server message wins; the string resource is the fallback when the result or its
        // message is missing.
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            DZToastUtil.showShort(result.getMessage());
        } else {
            DZToastUtil.showShort(defaultMessage);
        }
    }

    /**
     * Uploads the question's picture to the file store, then sends the question with the picture's
     * path.
     */
    private void uploadPictureAndSave() {
        // The upload callbacks are not assumed to be on the main thread, so both outcomes are
        // posted through runOnUiThread before touching views or the presenter.
        OssFileUpload.getInstance(this).sendPictureFile(new OssFileUpload.SendCallback() {
            @Override
            public void onPre() {
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(String eTag, String objectKey) {
                // The stored path is the object key with a leading slash. For example, key
                // "quiz/a.jpg" is saved as "/quiz/a.jpg".
                runOnUiThread(() -> saveDepUpload("/" + objectKey));
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(() -> {
                    DZToastUtil.showShort(R.string.ui_dep_quiz_upload_failed);
                    mQuizVerifyView.enableView();
                });
            }
        }, DUtils.getAppInitData(this).getUploadRoot(), mImages.get(0));
    }

    /**
     * Collects every value gathered across the steps into one request. It must run after all three
     * fragment steps and the phone have been stored.
     */
    private void saveDepUpload(String imageFile) {
        DepUploadParam param = new DepUploadParam(getApplication())
                .depId(mDepId)
                .fieldId(mFieldId)
                .classId(mTypeId)
                .title(mTitle)
                .depContent(mContent)
                .imageFile(imageFile)
                .userName(mName)
                .userPhone(mPhone);
        mPresenter.saveDepUpload(param);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Only the verification code request reports here; a null message means it failed on the way.
     */
    @Override
    public void showMessage(String message) {
        DZToastUtil.showShort(message == null ? getString(R.string.ui_dep_quiz_captcha_failed) : message);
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
}
