/*
 * Collects a phone number and a verification code, asks the hosting DepQuizActivity to send the
 * code, and passes both fields to it for checking. Text watchers color the commit button by
 * whether a code is typed, and unlock the get-code button once the phone matches
 * CHECK_PHONE_NUMBER_LENGTH. A get-code tap starts MyRunnable on mHandler, a once-per-second
 * countdown kept in seconde, where 60 means idle. The attach and detach callbacks pause and resume
 * that countdown, and lastClick debounces both buttons together.
 */
package com.ixsafen.dznews.mvp.ui.main.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.widget.text.ValidateInputUtil;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;

public class QuizVerifyView extends LinearLayout implements View.OnClickListener {
    private EditText editText_code, editText_phone;
    private Button button_commit, button_getCode;
    private Handler mHandler;
    private MyRunnable mRunnable;
    /**
     * Countdown value; 60 marks that no countdown is running, and both the phone watcher and
     * onAttachedToWindow test for exactly that value.
     */
    private int seconde = 60;
    /**
     * Starts true, so the get-code button ignores taps until a matching phone number calls
     * setCodeButtonBackgroundNormal; it is set back to true while a countdown runs.
     */
    private boolean nonClick = true;
    private Context context;
    private int unfocusColor = 0;
    private int appColor;
    /**
     * Time of the last accepted tap on either button, shared so a tap on one also blocks the other
     * for 500 ms.
     */
    private long lastClick = 0;
    private boolean isChecked = false;

    public QuizVerifyView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    /**
     * Reads both colors before init because the listeners set up there use them; the activity must
     * be a DepQuizActivity or the cast throws ClassCastException.
     */
    public QuizVerifyView(Context context, Activity activity) {
        super(context);
        this.context = context;
        quizActivity = (DepQuizActivity) activity;
        appColor = DUtils.getAppColor(context);
        unfocusColor = ContextCompat.getColor(context, R.color.button_unfocus);
        init();
    }

    private DepQuizActivity quizActivity;

    private void init() {
        inflate(context, R.layout.quiz_verify_view_layout, this);
        editText_code = findViewById(R.id.quiz_verify_code);
        editText_phone = findViewById(R.id.quiz_verify_phone);
        button_commit = findViewById(R.id.quiz_verify_commit);

        button_getCode = findViewById(R.id.quiz_verify_getCode);
        button_getCode.setOnClickListener(this);
        button_commit.setOnClickListener(this);
        editText_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any typed character, even a space, shows the app color; an emptied field goes
                // back to the unfocused color.
                if (charSequence.length() > 0) {
                    button_commit.setBackground(getCommitButtonDrawable(appColor));
                } else {
                    button_commit.setBackground(getCommitButtonDrawable(unfocusColor));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Once the text matches, focus jumps to the code field and the get-code button
                // turns active unless a countdown is running.
                if (charSequence.toString().matches(CHECK_PHONE_NUMBER_LENGTH)) {
                    editText_code.requestFocus();
                    // Only when no countdown is running; otherwise the button keeps its unfocused
                    // color until MyRunnable resets it.
                    if (seconde == 60) {
                        setCodeButtonBackgroundNormal();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The handler is bound to the looper of the thread that builds the view, so every
        // MyRunnable tick updates the button on that thread.
        mHandler = new Handler();
        mRunnable = new MyRunnable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quiz_verify_commit:
                // Taps within 500 ms of the previous accepted tap on either button are dropped.
                if (System.currentTimeMillis() - lastClick <= 500) return;
                lastClick = System.currentTimeMillis();
                // Inputs are locked before validation; each early return unlocks them, while a
                // submitted check leaves them locked until enableView is called again.
                disableView();
                String phone = editText_phone.getText().toString().trim();
                String code = editText_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    DZToastUtil.showShort("请填写手机号");
                    enableView();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    DZToastUtil.showShort("请填写验证码");
                    enableView();
                    return;
                }
                quizActivity.checkCaptcha(phone, code);

                break;
            case R.id.quiz_verify_getCode:
                if (System.currentTimeMillis() - lastClick <= 500) return;
                lastClick = System.currentTimeMillis();
                // Ignored until a matching phone was typed, and for as long as a countdown is
                // active.
                if (nonClick) {
                    return;
                }
                String phoneNum = editText_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    DZToastUtil.showShort("请填写手机号");
                    return;
                }
                // A second test after the empty check; each failure shows a toast and starts no
                // countdown or request.
                if (!ValidateInputUtil.checkMobile(phoneNum)) {
                    DZToastUtil.showShort("请填写正确的手机号");
                    return;
                }
                // Runs MyRunnable at once, so the label drops to 59s immediately and the countdown
                // is already live when the request goes out.
                mHandler.post(mRunnable);
                button_getCode.setTextSize(14);
                setCodeButtonBackgroundNonClick();
                quizActivity.getCaptcha(phoneNum);
                break;
        }
    }

    class MyRunnable implements Runnable {
        @Override
        public void run() {
            // Trace from 60: runs show 59s down to 0s about a second apart; the next run makes
            // seconde -1, which resets it to 60, restores label and text size and reactivates the
            // button.
            seconde--;
            if (seconde < 0) {
                seconde = 60;
                button_getCode.setTextSize(15);
                button_getCode.setText("发送验证码");
                button_getCode.setClickable(true);
                setCodeButtonBackgroundNormal();
            } else {
                button_getCode.setText("发送验证码 " + seconde + "s");
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a countdown interrupted by a detach; removing first keeps only one pending
        // callback, so the timer never ticks twice per second.
        if (mHandler != null && seconde != 60) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking while off-window; seconde keeps its value, so reattaching resumes from
        // where it stopped.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDetachedFromWindow();
    }

    public void setCodeButtonBackgroundNormal() {
        nonClick = false;
        button_getCode.setBackgroundColor(appColor);
    }

    public void setCodeButtonBackgroundNonClick() {
        nonClick = true;
        button_getCode.setBackgroundColor(unfocusColor);
    }

    /**
     * A 1 followed by exactly ten digits, eleven in all; only the length and leading digit are
     * tested.
     */
    public static final String CHECK_PHONE_NUMBER_LENGTH = "^1[0-9]{10}$";

    /**
     * Hands the current phone text to the activity; appending "" turns the Editable into a String.
     */
    public void getPhone() {
        quizActivity.setUserPhone(editText_phone.getText() + "");
    }

    public void enableView() {
        button_commit.setClickable(true);
        button_getCode.setClickable(true);
        editText_phone.setEnabled(true);
        editText_code.setEnabled(true);
    }

    public void disableView() {
        button_commit.setClickable(false);
        button_getCode.setClickable(false);
        editText_phone.setEnabled(false);
        editText_code.setEnabled(false);
    }

    /**
     * Builds a new drawable on each call, with 8dp corners filled with the given color.
     */
    private GradientDrawable getCommitButtonDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(8));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

}
